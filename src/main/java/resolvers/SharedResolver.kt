package resolvers

import androidx.concurrent.futures.CallbackToFutureAdapter
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi

/** Completes a future with the outcome of a deferred value. */
class SharedResolver(@JvmField val deferred: Any?, @JvmField val kind: Int) : CallbackToFutureAdapter.Resolver<Any?> {
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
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
