package buttons

/**
 * Renders a countdown button part with its content block inside the current composition
 * (composer, changed flags, defaults mask as the composable calling convention passes them).
 */
object CountdownButtons {
    @JvmStatic
    fun render(part: Any?, modifier: Any?, extra: Any?, content: Any?, composer: Any?, changed: Int, defaults: Int) {
        @Suppress("UNCHECKED_CAST")
        (content as? Function2<Any?, Int, Any?>)?.invoke(composer, changed)
    }
}
