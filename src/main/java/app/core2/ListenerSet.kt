package app.core2

import java.util.concurrent.CopyOnWriteArraySet

class ListenerSet(@JvmField val ownerThread: Any?) {
    fun interface Event {
        fun invoke(listener: Any?)
    }

    private val listeners = CopyOnWriteArraySet<Any?>()
    private var released = false

    fun add(listener: Any?) {
        if (!released) listeners.add(listener)
    }

    fun sendEvent(eventFlag: Int, event: Event) {
        if (released) return
        for (listener in listeners) event.invoke(listener)
    }

    fun release() {
        listeners.clear()
        released = true
    }
}
