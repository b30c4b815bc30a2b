package compose

/**
 * The producer of a collected state: runs the collect block with the state as its target.
 * kind tells which body the lambda class runs (2: produce state).
 */
class StateCollector(
    @JvmField val block: Function2<Any?, Any?, Any?>,
    @JvmField val state: MutableState<Any?>,
    @JvmField val continuation: Any?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, completion: Any?): Any? = block.invoke(state, completion)
}
