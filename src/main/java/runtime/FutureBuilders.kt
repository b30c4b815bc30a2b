package runtime

import com.google.common.util.concurrent.SettableFuture
import futures.WorkFuture
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/** Runs a suspend block in a coroutine and gives its result as a future. */
object FutureBuilders {
    /** block is a suspend CoroutineScope.() -> Any? (a compiled suspend lambda). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launchFuture(context: CoroutineContext, block: Any): WorkFuture {
        val body = block as suspend CoroutineScope.() -> Any?
        val future = SettableFuture.create<Any?>()
        CoroutineScope(context).launch {
            try {
                future.set(body())
            } catch (e: CancellationException) {
                future.cancel(false)
                throw e
            } catch (t: Throwable) {
                future.setException(t)
            }
        }
        return WorkFuture(future)
    }
}
