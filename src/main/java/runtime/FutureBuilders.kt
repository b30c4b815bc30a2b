package runtime

import com.google.common.util.concurrent.SettableFuture
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/** Runs a suspend block in a coroutine and gives its result as a future. */
object FutureBuilders {
    class LaunchedFuture<T>(@JvmField val future: SettableFuture<T?>, @JvmField val job: Job)

    /** block is a suspend CoroutineScope.() -> T (a compiled suspend lambda). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> launchFuture(context: CoroutineContext, block: Any): LaunchedFuture<T> {
        val body = block as suspend CoroutineScope.() -> T?
        val future = SettableFuture.create<T?>()
        val job = CoroutineScope(context).launch {
            try {
                future.set(body())
            } catch (e: CancellationException) {
                future.cancel(false)
                throw e
            } catch (t: Throwable) {
                future.setException(t)
            }
        }
        return LaunchedFuture(future, job)
    }
}
