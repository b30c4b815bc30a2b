package dynamics

import android.view.Choreographer

class FrameCallbackWrapper(private val runnable: Runnable) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) {
        runnable.run()
    }
}
