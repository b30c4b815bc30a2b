package app.core2

/**
 * Posted to another thread to hand [value] to [target]: kind 0 copies it into a
 * [SessionValueState]'s background value, other kinds go to a [Receiver].
 */
class ValueUpdate(private val target: Any?, private val value: Any?, private val kind: Int) : Runnable {
    fun interface Receiver {
        fun onValueUpdate(value: Any?, kind: Int)
    }

    override fun run() {
        if (kind == 0 && target is SessionValueState) {
            target.backgroundValue = value
        } else if (target is Receiver) {
            target.onValueUpdate(value, kind)
        }
    }
}

class SessionValueState(
    @JvmField val foregroundHandler: Any?,
    @JvmField val backgroundHandler: Any?,
    @JvmField var foregroundValue: Any?,
    @JvmField var backgroundValue: Any?
)
