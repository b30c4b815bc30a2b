package dynamics

/** A property animated by a [SpringForce], stepped by the shared [AnimationScheduler]. */
abstract class SpringAnimationBase(@JvmField val spring: SpringForce) {
    class MassState(@JvmField val value: Float, @JvmField val velocity: Float)

    /** Told when the animation reaches its final position. */
    fun interface OnEndListener {
        fun onAnimationEnd(animation: SpringAnimationBase, canceled: Boolean, value: Float, velocity: Float)
    }

    class SpringForce(@JvmField var finalPosition: Double, private val stiffness: Double, private val dampingRatio: Double) {
        @JvmField var velocityThreshold: Float = 0.01f
        @JvmField var valueThreshold: Float = 0.01f

        fun updateValues(value: Double, velocity: Float, deltaT: Long): MassState {
            // Semi-implicit Euler over deltaT milliseconds in 1 ms steps.
            var x = value - finalPosition
            var v = velocity.toDouble()
            val c = 2.0 * dampingRatio * Math.sqrt(stiffness)
            var t = 0L
            val steps = Math.min(deltaT, 10000L)
            while (t < steps) {
                v += (-stiffness * x - c * v) * 0.001
                x += v * 0.001
                t++
            }
            return MassState((x + finalPosition).toFloat(), v.toFloat())
        }
    }

    @JvmField var lastFrameTime: Long = 0L
    @JvmField var value: Float = 0.0f
    @JvmField var velocity: Float = 0.0f
    @JvmField var pendingPosition: Float = Float.MAX_VALUE
    @JvmField var endRequested: Boolean = false
    @JvmField var running: Boolean = false
    @JvmField val endListeners: ArrayList<Any?> = ArrayList()

    abstract fun setPropertyValue(value: Float)

    companion object {
        private val sharedScheduler by lazy { AnimationScheduler() }

        @JvmStatic
        fun getScheduler(): AnimationScheduler = sharedScheduler
    }
}
