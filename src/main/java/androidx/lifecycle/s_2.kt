package androidx.lifecycle

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * A coroutine scope bound to a lifecycle (b): once the lifecycle is destroyed, the scope stops
 * observing it and cancels its context.
 */
class s_2(
    @JvmField val b: Lifecycle,
    override val coroutineContext: CoroutineContext,
) : CoroutineScope, LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (b.currentState.compareTo(Lifecycle.State.DESTROYED) <= 0) {
            b.removeObserver(this)
            coroutineContext.cancel(null)
        }
    }
}
