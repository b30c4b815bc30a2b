/*
 * Ties a coroutine scope to one AdState's lifetime. On construction it cancels at once if the
 * state is already destroyed, otherwise it registers as an observer. When that same state reports
 * Destroyed, it cancels its coroutines and leaves the observer set.
 */
package ad.state

import app.ads.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import q30.l0_2
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext

class AdLifecycleObserver(
    val adState: AdState,
    coroutineDispatchers: Dispatchers,
) : CoroutineScope, LifecycleObserver {
    override val coroutineContext: CoroutineContext =
        l0_2.d() + coroutineDispatchers.mainImmediateDispatcher()

    init {
        if ((adState.destroyed as AtomicBoolean).get()) {
            cancel()
        } else {
            adState.addObserver(this)
        }
    }

    override fun onStateChanged(source: AdState, event: AdEvent) {
        if (event == AdEvent.Destroyed) {
            source.takeIf { adState == it }?.apply {
                this@AdLifecycleObserver.cancel()

                // Removing during notification works because notifyObservers iterates a copy and
                // the monitor is reentrant on the notifying thread.
                synchronized(observers) {
                    (observers as LinkedHashSet<LifecycleObserver>).remove(this@AdLifecycleObserver)
                }
            }
        }
    }
}
