/*
 * Exposes the continuation stack held in a NodeOwnerHolder as both a coroutine stack frame and a
 * continuation, so frame walkers can step through it and resumption is handed back to the holder.
 * callerFrame moves down the holder's continuations array from topIndex, one slot per read, and
 * keeps its place in resumeLabel between reads. context is taken from the highest non-null slot
 * that is not this object. resumeWith forwards a failure to the holder's resumeRoot and a success
 * to its proceed.
 */
package app.marker

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

class CoroutineFrameIterator(@JvmField val state: NodeOwnerHolder) : Continuation<Any?>,
    CoroutineStackFrame {
    /**
     * Int.MIN_VALUE means no walk is in progress, so the next callerFrame read starts at topIndex;
     * any other value is the next slot to return.
     */
    @JvmField
    var resumeLabel = Int.MIN_VALUE

    override val callerFrame: CoroutineStackFrame?
        get() {
            var frame: Continuation<*>? = CoroutineMarkers.placeholder
            val labelIndex = resumeLabel
            val nodeOwner = state
            if (labelIndex == Int.MIN_VALUE) {
                this.resumeLabel = nodeOwner.topIndex
            }
            val adjustedLabel = this.resumeLabel
            // Once the walk passes slot 0 the label is reset, so the following read of callerFrame
            // starts again from topIndex.
            if (adjustedLabel < 0) {
                this.resumeLabel = Int.MIN_VALUE
                frame = null
            } else {
                try {
                    val nextContinuation = nodeOwner.continuations[adjustedLabel]
                    // A null slot leaves the label unchanged, so repeated reads do not move past
                    // it.
                    if (nextContinuation != null) {
                        resumeLabel = adjustedLabel - 1
                        frame = nextContinuation
                    }
                } catch (ignored: Throwable) {
                }
            }
            // A continuation that is not a CoroutineStackFrame still uses up its slot but is
            // reported as null.
            return if (frame is CoroutineStackFrame) frame else null
        }

    override val context: CoroutineContext
        get() {
            val nodeOwner = state
            val continuationArray = nodeOwner.continuations
            val level = nodeOwner.topIndex
            var continuation: Continuation<*>? = continuationArray[level]
            // Skipping this object keeps the getter from calling its own context and recursing
            // without end.
            if (continuation !== this && continuation != null) {
                return continuation.context
            }
            var currentIndex = level - 1
            while (currentIndex >= 0) {
                val nextLevel = currentIndex - 1
                continuation = continuationArray[currentIndex]
                if (continuation !== this && continuation != null) {
                    return continuation.context
                }
                currentIndex = nextLevel
            }
            throw IllegalStateException("Not started")
        }

    override fun getStackTraceElement(): StackTraceElement? = null

    /**
     * Only a failure carries its value onward; the value of a success is dropped and the holder
     * just proceeds.
     */
    override fun resumeWith(result: Result<Any?>) {
        if (result.isFailure) {
            state.resumeRoot(Result.failure<Any?>(result.exceptionOrNull()!!))
        } else {
            state.proceed(false)
        }
    }
}
