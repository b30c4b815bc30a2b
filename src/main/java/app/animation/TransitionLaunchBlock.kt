package app.animation

/** Launch block run for a [Transition]; [continuation] is the caller's continuation, if any. */
class TransitionLaunchBlock(val transition: Transition, val continuation: Any?) : Runnable {
    override fun run() {}
}
