package app.common

/** Holds up to four values; as a provider, get returns first. */
class MultiHolder(
    @JvmField var first: Any? = null,
    @JvmField var second: Any? = null,
    @JvmField var third: Any? = null,
    @JvmField var fourth: Any? = null,
) {
    fun get(): Any? = first
}
