/*
 * Suspends a coroutine until the next display frame and returns the caller's mapping of the frame
 * time. When the shared FrameCallbackRegistry drives the same Choreographer, each waiter joins its
 * pending list and a single dispatch callback is posted for the frame. Otherwise each waiter posts
 * its own frame callback. Cancelling removes the task from wherever it was queued.
 */
package app.frame

import android.view.Choreographer
import app.flow.EmitterScope
import kotlinx.coroutines.suspendCancellableCoroutine

class ChoreographerFrameClock(
    val choreographer: Choreographer,
    val frameDispatcher: FrameCallbackRegistry,
) : EmitterScope {

    override suspend fun <R> awaitFrame(mapper: (Long) -> R): R = suspendCancellableCoroutine { cont ->
        val callback = FrameCallbackTask(cont, this, mapper)
        if (frameDispatcher.choreographer == choreographer) {
            // Same choreographer: queue on the dispatcher and schedule one shared frame callback
            synchronized(frameDispatcher.lock) {
                frameDispatcher.pendingCallbacks.add(callback)
                // The flag stops a second post while a dispatch is already pending, so any number
                // of waiters cost one frame callback.
                if (!frameDispatcher.frameScheduled) {
                    frameDispatcher.frameScheduled = true
                    frameDispatcher.choreographer.postFrameCallback(frameDispatcher.dispatchCallback)
                }
            }
            cont.invokeOnCancellation {
                synchronized(frameDispatcher.lock) {
                    frameDispatcher.pendingCallbacks.remove(callback)
                }
            }
        } else {
            choreographer.postFrameCallback(callback)
            cont.invokeOnCancellation {
                choreographer.removeFrameCallback(callback)
            }
        }
    }
}
