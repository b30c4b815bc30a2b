// Stand-in for an obfuscated kotlinx.coroutines helper (not served under this name): called members only.
package q30

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * d() makes a supervisor job, as the coroutine library's SupervisorJob() does; z runs a block in a
 * context, as withContext does (called from a suspend function, or with the caller's continuation
 * passed in); t launches a block in a scope, as launch does (a null context or start takes the
 * default).
 */
object l0_2 {

    @JvmStatic
    fun d(): CompletableJob = SupervisorJob(null)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun z(context: CoroutineContext, block: Function2<*, *, *>, continuation: Continuation<*>): Any? {
        val body: suspend () -> Any? = { z(context, block) }
        return body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }

    @JvmStatic
    @JvmName("zSuspend")
    @Suppress("UNCHECKED_CAST")
    suspend fun z(context: CoroutineContext, block: Function2<*, *, *>): Any? =
        withContext(context, block as suspend CoroutineScope.() -> Any?)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun t(scope: Any?, context: CoroutineContext?, start: CoroutineStart?, block: Any?, defaultsMask: Int): Job =
        (scope as CoroutineScope).launch(
            context ?: EmptyCoroutineContext,
            start ?: CoroutineStart.DEFAULT,
            block as suspend CoroutineScope.() -> Unit
        )
}
