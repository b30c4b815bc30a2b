package app.channels

import app.activity.ActivityScope

object ChannelHelper {
    /** Queues [value] on [scope]'s signal channel. */
    @JvmStatic
    fun send(scope: ActivityScope, value: Any) {
        scope.signals.offer(value)
    }
}
