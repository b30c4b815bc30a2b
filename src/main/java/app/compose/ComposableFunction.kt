package app.compose

/** Composable lambda identified by [key]. */
class ComposableFunction(val key: Int, val block: Any, val tracked: Boolean)
