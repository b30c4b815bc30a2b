package app.size

/** Width and height of a requested image. */
data class ImageSize(@JvmField val width: SizeDimension, @JvmField val height: SizeDimension)
