package app.compose.lifecycle

/** The composition local that provides the LifecycleOwner of the composing host; none by default. */
object LocalLifecycleOwner {
    @JvmField
    val local: theme.ThemeLocals.Local = theme.ThemeLocals.Local("LocalLifecycleOwner", null)
}
