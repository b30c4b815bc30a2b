package dynamics

import android.animation.ValueAnimator

/** Tracks the animator duration scale for [AnimationScheduler]. */
class DurationScaleListener(private val scheduler: AnimationScheduler) : ValueAnimator.DurationScaleChangeListener {
    override fun onChanged(scale: Float) {
        scheduler.durationScale = scale
    }
}
