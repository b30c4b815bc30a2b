package analytics

import android.os.SystemClock
import app.core2.ListenerSet

class PlayerAnalyticsCollector {
    @JvmField val listeners: ListenerSet = ListenerSet(Thread.currentThread())
    private val eventTimes = HashMap<Int, Long>()

    fun currentEventTime(): Long = SystemClock.elapsedRealtime()

    fun sendEvent(eventTime: Long, eventFlag: Int, event: Any) {
        eventTimes[eventFlag] = eventTime
        (event as? ListenerSet.Event)?.let { listeners.sendEvent(eventFlag, it) }
    }
}
