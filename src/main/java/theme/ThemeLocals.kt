package theme

/**
 * The composition locals of the theme. colors and localColors name the same local, whose default
 * is the light theme's colors (white background).
 */
object ThemeLocals {
    /** A composition local: its name and the value used when nothing provides one. */
    class Local(@JvmField val name: String, @JvmField val defaultValue: Any?)

    @JvmField
    val localColors: Local = Local("LocalColors", ThemeColors(0xFFFFFFFFL shl 32, true))

    @JvmField
    val colors: Local = localColors
}
