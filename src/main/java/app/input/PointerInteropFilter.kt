package app.input

import android.view.MotionEvent

/** Passes motion events to [onTouchEvent]. */
class PointerInteropFilter(var onTouchEvent: (MotionEvent) -> Boolean)
