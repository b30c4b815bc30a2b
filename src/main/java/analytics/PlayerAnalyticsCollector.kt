package analytics

import android.os.SystemClock
import app.core2.ListenerSet

class PlayerAnalyticsCollector {
    @JvmField val listeners: ListenerSet<Any?> = ListenerSet(Thread.currentThread())
    private val eventTimes = HashMap<Int, Long>()

    fun currentEventTime(): Long = SystemClock.elapsedRealtime()

    fun sendEvent(eventTime: Long, eventFlag: Int, event: ListenerSet.Event<Any?>) {
        eventTimes[eventFlag] = eventTime
        listeners.sendEvent(eventFlag, event)
    }
}
