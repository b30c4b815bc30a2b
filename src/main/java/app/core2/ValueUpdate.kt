package app.core2

/** Posted to the background thread to copy a new value into a [SessionValueState]. */
class ValueUpdate(private val state: SessionValueState, private val value: Any?, private val kind: Int) : Runnable {
    override fun run() {
        state.backgroundValue = value
    }
}

class SessionValueState(
    @JvmField val foregroundHandler: Any?,
    @JvmField val backgroundHandler: Any?,
    @JvmField var foregroundValue: Any?,
    @JvmField var backgroundValue: Any?
)
