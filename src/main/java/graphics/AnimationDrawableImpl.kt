package graphics

import java.util.concurrent.Semaphore

/** Drawable whose composition layer follows the animator's progress (see a_2 branch 27). */
class AnimationDrawableImpl(@JvmField val animator: ProgressAnimator) {
    interface ProgressAnimator {
        fun currentValue(): Float
    }

    interface CompositionLayer {
        fun setProgress(progress: Float)
    }

    @JvmField val semaphore: Semaphore = Semaphore(1)
    @JvmField var compositionLayer: CompositionLayer? = null
}
