package app.graphics

import android.graphics.Paint

/** Paint source for drawing. */
open class Brush {
    open fun applyTo(paint: Paint) {}
}
