package app.imageutil

import app.size.ImageSize
import app.size.SizeDimension

/**
 * Hardware bitmap policy for API levels 26 and 27, where they are allowed with limits: only for
 * sizes whose width and height are both known.
 */
class LimitedHardwareBitmapPolicy : HardwareBitmapPolicy(true) {
    override fun isAllowed(size: ImageSize): Boolean =
        size.width != SizeDimension.UNDEFINED && size.height != SizeDimension.UNDEFINED
}
