/*
 * Adapts an Android Drawable to the Painter drawing interface. The intrinsic size is fixed at
 * construction from the drawable's intrinsic dimensions. Alpha, color filter and layout direction
 * are pushed straight onto the drawable. onDraw resizes the drawable bounds to the current draw
 * size before each draw. onRemembered and onAbandoned attach and detach the drawable callback,
 * visibility and animation, so they are expected to come in pairs.
 */
package app.drawable

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import androidx.compose.runtime.d_2
import app.render.RenderTask
import com.bumptech.glide.e_2
import drawscope.DrawScope
import geometry.Size
import graphics.CanvasUtils
import graphics.ColorFilter
import kotlin.math.roundToInt
import painter.Painter
import runtime.ObserverCallbacks
import unit.LayoutDirection

/** A [Painter] which draws an Android [Drawable]. */
internal class DrawablePainter(val drawable: Drawable) : Painter(), ObserverCallbacks {
    init {
        // Draw as much as possible
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    /**
     * Only read in onDraw, which ties redraws to this state.
     */
    private val alpha = d_2.g(0)

    // A negative intrinsic width or height leaves the size unspecified (packed NaN, NaN)
    private val intrinsicSizeState = d_2.g(
        Size(
            if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
                e_2.d(drawable.intrinsicWidth, drawable.intrinsicHeight)
            } else {
                9205357640488583168L
            }
        )
    )

    /**
     * Created on the first onRemembered and reused afterwards, so the drawable always gets the
     * same callback object.
     */
    private val callback = lazy(RenderTask(this, 27))

    override val intrinsicSize: Long get() = (intrinsicSizeState.value as Size).packedValue

    override fun applyAlpha(alpha: Float): Boolean {
        // Converts 0..1 to 0..255. For example, 0.5 gives 127.5, which rounds to 128. Values
        // outside the range are clamped. Returning true reports the alpha as applied.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        drawable.colorFilter = colorFilter?.nativeColorFilter
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection) {
        drawable.setLayoutDirection(
            when (layoutDirection) {
                LayoutDirection.Ltr -> android.util.LayoutDirection.LTR
                LayoutDirection.Rtl -> android.util.LayoutDirection.RTL
            }
        )
    }

    override fun DrawScope.onDraw() {
        val canvas = drawContext.canvas

        // Read the state so that this draw observes it
        alpha.value

        // Draw the current frame
        val opacity = Size.width(size).roundToInt()
        val colorFilter = Size.height(size).roundToInt()
        // Bounds follow the rounded draw size, replacing the intrinsic bounds set in init.
        drawable.setBounds(0, 0, opacity, colorFilter)
        // The try/finally restores the canvas even if draw throws, so the drawable cannot leave
        // the save stack unbalanced.
        try {
            canvas.save()
            drawable.draw(CanvasUtils.nativeCanvas(canvas))
        } finally {
            canvas.restore()
        }
    }

    override fun onRemembered() {
        val callback = callback.value as Drawable.Callback
        drawable.callback = callback
        // The second true asks the drawable to restart its animation from the start.
        drawable.setVisible(true, true)
        (drawable as? Animatable)?.start()
    }

    override fun onForgotten() {
        onAbandoned()
    }

    /**
     * Clearing the callback stops the drawable from keeping this painter's callback alive after it
     * leaves composition.
     */
    override fun onAbandoned() {
        (drawable as? Animatable)?.stop()
        drawable.setVisible(false, false)
        drawable.callback = null
    }
}
