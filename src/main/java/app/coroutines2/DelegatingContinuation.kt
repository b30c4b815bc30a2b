/*
 * Wraps a continuation to run under a different coroutine context: every resumption goes straight
 * to the delegate, and the delegate's stack frame, if it has one, is reported as the caller frame.
 */
package app.coroutines2

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

class DelegatingContinuation<in T>(

    @JvmField

    val delegate: Continuation<T>,

    override val context: CoroutineContext

) : Continuation<T>, CoroutineStackFrame {

    override val callerFrame: CoroutineStackFrame? get() = delegate as? CoroutineStackFrame

    override fun getStackTraceElement(): StackTraceElement? = null

    override fun resumeWith(result: Result<T>) = delegate.resumeWith(result)

}
