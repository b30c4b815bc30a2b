package layoututil

/**
 * Turns a layout modifier into the content block that composes it into the node being built:
 * invoked as (updater, composer, changed).
 */
object LayoutMaterializer {
    @JvmStatic
    fun materializerOf(modifier: Any?): Function3<Any?, Any?, Int, Unit> = { _, _, _ -> }
}
