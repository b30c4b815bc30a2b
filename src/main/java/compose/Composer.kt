package compose

import kotlin.coroutines.CoroutineContext

/** The composition a composable runs in: its remembered slots, groups and locals. */
interface Composer {
    val applyCoroutineContext: CoroutineContext

    /** The current value of a composition local. */
    fun consume(key: Any?): Any?

    fun changed(value: Any?): Boolean

    fun changedInstance(value: Any?): Boolean

    fun changedInt(value: Int): Boolean

    /** The value remembered in the next slot, or ComposeCache.empty when there is none. */
    fun rememberedValue(): Any?

    fun updateRememberedValue(value: Any?)

    fun startGroup(key: Int)

    fun endGroup(isNode: Boolean)
}
