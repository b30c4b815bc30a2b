package app.core2

import java.util.concurrent.CopyOnWriteArraySet

class ListenerSet<T>(@JvmField val ownerThread: Any?) {
    fun interface Event<T> {
        fun invoke(listener: T)
    }

    private val listeners = CopyOnWriteArraySet<T>()
    private var released = false

    fun add(listener: T) {
        if (!released) listeners.add(listener)
    }

    fun sendEvent(eventFlag: Int, event: Event<T>) {
        if (released) return
        for (listener in listeners) event.invoke(listener)
    }

    fun release() {
        listeners.clear()
        released = true
    }
}
