package app.imaging

import android.graphics.Bitmap
import android.graphics.Rect
import app.core6.ComponentHolder
import app.detection.DetectionConfig
import app.detection.PixelsExtractor
import app.detection.ScanDirection

/**
 * Finds the content bounds of a bitmap region: the first line differing from the reference color
 * from each side (top and bottom first, then left and right within those rows). Invoked as a
 * suspend block (scope, continuation); it does not suspend and answers the bounds, or null when
 * the whole region matches the reference color.
 */
class BitmapScanTask(
    @JvmField val holder: ComponentHolder,
    @JvmField val bitmap: Bitmap,
    @JvmField val rect: Rect,
    @JvmField val completion: Any?,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val config = holder.primary as DetectionConfig
        val pixels = (holder.tertiary as PixelsExtractor).extract(bitmap, rect)
        val top = holder.findBoundary(ScanDirection.TOP_TO_BOTTOM, rect, pixels, false, null) ?: return null
        val bottom = holder.findBoundary(ScanDirection.BOTTOM_TO_TOP, rect, pixels, false, null) ?: return null
        val rows = if (config.limitHorizontalScans) top..bottom else null
        val left = holder.findBoundary(ScanDirection.LEFT_TO_RIGHT, rect, pixels, false, rows) ?: return null
        val right = holder.findBoundary(ScanDirection.RIGHT_TO_LEFT, rect, pixels, false, rows) ?: return null
        return Rect(left, top, right + 1, bottom + 1)
    }
}
