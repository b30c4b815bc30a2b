package coroutines

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Coroutine builders callable from any code: launching, cancelling and reaching a context's job.
 */
object CoroutineBuilders {
    /** Launches block in scope; a null context or start means the default one. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: Function2<CoroutineScope, Continuation<Unit>, Any?>,
    ): Job = scope.launch(
        context ?: EmptyCoroutineContext,
        start ?: CoroutineStart.DEFAULT,
        block as suspend CoroutineScope.() -> Unit,
    )

    /** The same launch with the defaults mask of the generated overload. */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: Function2<CoroutineScope, Continuation<Unit>, Any?>,
        mask: Int,
    ): Job = launch(scope, context, start, block)

    @JvmStatic
    fun launchDefault(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: Function2<CoroutineScope, Continuation<Unit>, Any?>,
        mask: Int,
    ): Job = launch(scope, context, start, block)

    @JvmStatic
    fun cancel(context: CoroutineContext, cause: CancellationException?) {
        context.cancel(cause)
    }

    @JvmStatic
    fun job(context: CoroutineContext): Job =
        context[Job] ?: throw IllegalStateException("Current context doesn't contain Job in it: $context")

    @JvmStatic
    fun invokeOnCompletion(job: Job, handler: Function1<Throwable?, Unit>): DisposableHandle =
        job.invokeOnCompletion(handler)

    @JvmStatic
    fun cancellation(message: String, cause: Throwable?): CancellationException =
        CancellationException(message, cause)

    @JvmStatic
    fun newJob(): Job = Job()
}
