package app.crypto

/** RSA-SSA-PSS parameters: modulus size and variant. */
class PssParameters(@JvmField val modulusSizeBits: Int, @JvmField val variant: PssVariant) {
    fun hasIdRequirement(): Boolean = variant != PssVariant.NO_PREFIX
}
