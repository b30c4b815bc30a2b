package app.layout

/** The four rulers of one display cutout. */
class CutoutRulers(private val left: Any, private val top: Any, private val right: Any, private val bottom: Any) {
    fun left(): Any = left
    fun top(): Any = top
    fun right(): Any = right
    fun bottom(): Any = bottom
}
