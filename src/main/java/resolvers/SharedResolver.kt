package resolvers

import futures.FutureCompleter
import futures.FutureResolver
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi

/** Completes a future with the outcome of a deferred value. */
class SharedResolver(@JvmField val deferred: Any?, @JvmField val kind: Int) : FutureResolver {
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun attachCompleter(completer: FutureCompleter): Any {
        val value = deferred as Deferred<*>
        value.invokeOnCompletion { cause ->
            when {
                cause == null -> completer.set(value.getCompleted())
                cause is kotlinx.coroutines.CancellationException -> completer.setCancelled()
                else -> completer.setException(cause)
            }
        }
        return value
    }
}
