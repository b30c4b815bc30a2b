package app.instrument

import java.util.Collections
import java.util.WeakHashMap

/**
 * Marks an object (a class or an instance) as crashing once it has thrown, so guarded code skips
 * it afterwards.
 */
object InstrumentationGuard {
    private val crashing: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())

    @JvmStatic
    fun isCrashing(o: Any): Boolean = synchronized(crashing) { crashing.contains(o) }

    @JvmStatic
    fun handleThrowable(o: Any, e: Throwable) {
        synchronized(crashing) { crashing.add(o) }
    }
}
