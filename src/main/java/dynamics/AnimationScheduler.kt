package dynamics

import android.view.Choreographer
import com.unity3d.services.banners.a_2

/** Steps registered spring animations once per frame (see a_2 branch 22). */
class AnimationScheduler {
    class Dispatcher(@JvmField val owner: Any?)
    class DurationScaleWatcher(@JvmField var listener: Any?)
    class FrameCallbackProvider(@JvmField val choreographer: Any?)

    @JvmField val dispatcher: Dispatcher = Dispatcher(this)
    @JvmField val callbacks: ArrayList<SpringAnimationBase?> = ArrayList()
    @JvmField val delayedStartTimes: HashMap<SpringAnimationBase, Long> = HashMap()
    @JvmField var listDirty: Boolean = false
    @JvmField var durationScale: Float = 1.0f
    @JvmField val durationScaleWatcher: DurationScaleWatcher = DurationScaleWatcher(null)
    @JvmField val frameCallbackProvider: FrameCallbackProvider = FrameCallbackProvider(Choreographer.getInstance())
    @JvmField val frameRunnable: Runnable = a_2(this, 22)
}
