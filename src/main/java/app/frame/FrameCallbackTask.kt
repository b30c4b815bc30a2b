package app.frame

import android.view.Choreographer
import kotlinx.coroutines.CancellableContinuation

/** Resumes a frame waiter with the mapper's result for the frame time it is run with. */
class FrameCallbackTask<R>(
    val continuation: CancellableContinuation<R>,
    val clock: ChoreographerFrameClock,
    val mapper: (Long) -> R,
) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) {
        continuation.resumeWith(runCatching { mapper(frameTimeNanos) })
    }
}
