package app.layout

/** Inset values of one edge; source/target values apply while [animating] is set. */
class RulerInsets(
    val primaryValue: Any?,
    val secondaryValue: Any?,
    val animating: Any,
    val sourceRuler: Any,
    val sourceValue: Any?,
    val targetRuler: Any,
    val targetValue: Any?
)
