package drawscope

import android.graphics.Canvas

/** What a painter draws into: its size (packed width and height floats) and its draw context. */
interface DrawScope {
    val size: Long

    val drawContext: DrawContext

    /** The canvas of the current drawing pass. */
    interface DrawContext {
        val canvas: Canvas
    }
}
