package analytics

import android.os.SystemClock
import app.core2.ListenerSet

class PlayerAnalyticsCollector {
    @JvmField val listeners: ListenerSet<Any?> = ListenerSet(Thread.currentThread())
    private val eventTimes = HashMap<Int, Long>()

    fun currentEventTime(): Long = SystemClock.elapsedRealtime()

    @Suppress("UNCHECKED_CAST")
    fun sendEvent(eventTime: Long, eventFlag: Int, event: Any) {
        eventTimes[eventFlag] = eventTime
        (event as? ListenerSet.Event<Any?>)?.let { listeners.sendEvent(eventFlag, it) }
    }
}
