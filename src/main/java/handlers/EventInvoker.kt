package handlers

import app.core2.ListenerSet

/** Listener-set event identified by [eventId]; listeners that are [Callback]s receive it. */
class EventInvoker(@JvmField val eventId: Int) : ListenerSet.Event {
    fun interface Callback {
        fun onEvent(eventId: Int)
    }

    override fun invoke(listener: Any?) {
        (listener as? Callback)?.onEvent(eventId)
    }
}
