package app.frame

import android.view.Choreographer
import kotlinx.coroutines.CancellableContinuation

/** Resumes a frame waiter with the mapper's result for the frame time it is run with. */
class FrameCallbackTask(
    val continuation: CancellableContinuation<*>,
    val clock: ChoreographerFrameClock,
    val mapper: (Long) -> Any?,
) : Choreographer.FrameCallback {
    @Suppress("UNCHECKED_CAST")
    override fun doFrame(frameTimeNanos: Long) {
        // The waiter's continuation takes the mapper's result type, so the cast holds.
        (continuation as CancellableContinuation<Any?>).resumeWith(runCatching { mapper(frameTimeNanos) })
    }
}
