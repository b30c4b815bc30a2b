package app.imageutil

/** Device quirks. */
object DeviceFlags {
    @JvmField
    var hardwareBitmapsBlocked: Boolean = false
}
