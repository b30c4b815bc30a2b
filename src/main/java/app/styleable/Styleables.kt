package app.styleable

import one.drama.shorts.R

/** Styleable attribute arrays. */
object Styleables {
    @JvmField
    val MATERIAL_CALENDAR: IntArray = R.styleable.MaterialCalendar
}
