package app.measure

/** A task queued on a measurement service. */
class MeasurementTask(
    @JvmField val service: Any?,
    @JvmField val appInfo: Any?,
    @JvmField val payload: Any?,
    @JvmField val flag: Boolean,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
    }
}
