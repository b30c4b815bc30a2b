package analytics

import app.core2.ListenerSet

class AnalyticsEvent(@JvmField val eventId: Int) : ListenerSet.Event {
    fun interface Callback {
        fun onEvent(eventTime: Long, eventId: Int)
    }

    override fun invoke(listener: Any?) {
        (listener as? Callback)?.onEvent(android.os.SystemClock.elapsedRealtime(), eventId)
    }
}
