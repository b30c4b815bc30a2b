package painter

import drawscope.DrawScope
import graphics.ColorFilter
import unit.LayoutDirection

/**
 * A [graphics.Painter] that draws itself into a [DrawScope]. The apply hooks answer whether the
 * painter took the alpha or colour filter itself; by default it takes neither.
 */
abstract class Painter : graphics.Painter() {
    protected open fun applyAlpha(alpha: Float): Boolean = false

    protected open fun applyColorFilter(colorFilter: ColorFilter?): Boolean = false

    protected open fun applyLayoutDirection(layoutDirection: LayoutDirection) {}

    protected abstract fun DrawScope.onDraw()
}
