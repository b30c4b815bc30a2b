package app.crypto

/** Output prefix variant of an RSA-SSA-PSS key. */
class PssVariant private constructor(private val name: String) {
    override fun toString(): String = name

    companion object {
        @JvmField val TINK = PssVariant("TINK")
        @JvmField val CRUNCHY = PssVariant("CRUNCHY")
        @JvmField val LEGACY = PssVariant("LEGACY")
        @JvmField val NO_PREFIX = PssVariant("NO_PREFIX")
    }
}
