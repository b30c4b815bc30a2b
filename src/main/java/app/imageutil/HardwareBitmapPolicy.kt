package app.imageutil

import app.size.ImageSize

/** Whether hardware bitmaps may be used. */
open class HardwareBitmapPolicy(@JvmField val allowed: Boolean) {
    /** Whether a hardware bitmap of this size may be used. */
    open fun isAllowed(size: ImageSize): Boolean = allowed
}
