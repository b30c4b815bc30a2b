package app.imageutil

/** Whether hardware bitmaps may be used. */
open class HardwareBitmapPolicy(@JvmField val allowed: Boolean)
