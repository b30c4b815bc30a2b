package app.layout

/** Edge with its primary and secondary rulers. */
class RulerGroup(val primary: Any, val secondary: Any)
