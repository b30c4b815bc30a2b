package app.frame

import android.view.Choreographer

/**
 * The frame waiters of one choreographer. Waiters queue under lock; the first one posts the shared
 * dispatch callback, which runs every queued waiter for that frame and clears the flag.
 */
class FrameCallbackRegistry(val choreographer: Choreographer) {
    val lock = Any()
    val pendingCallbacks: MutableList<Choreographer.FrameCallback> = ArrayList()
    /** The same queue, under the name the waiter removal reads. */
    val callbacks: MutableList<Choreographer.FrameCallback> get() = pendingCallbacks
    var frameScheduled = false

    val dispatchCallback = Choreographer.FrameCallback { frameTimeNanos ->
        val toRun: List<Choreographer.FrameCallback>
        synchronized(lock) {
            toRun = ArrayList(pendingCallbacks)
            pendingCallbacks.clear()
            frameScheduled = false
        }
        for (callback in toRun) {
            callback.doFrame(frameTimeNanos)
        }
    }
}
