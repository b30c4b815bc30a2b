package app.size

/** One dimension of an image size; UNDEFINED when unknown. */
open class SizeDimension {
    /** A dimension of a known number of pixels. */
    class Pixels(@JvmField val px: Int) : SizeDimension() {
        override fun equals(other: Any?): Boolean = other is Pixels && other.px == px

        override fun hashCode(): Int = px
    }

    companion object {
        @JvmField
        val UNDEFINED = SizeDimension()
    }
}
