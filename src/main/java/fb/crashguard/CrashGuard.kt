package fb.crashguard

import java.util.Collections
import java.util.WeakHashMap

/** Turns off a feature (by its class or object) once it has crashed. */
object CrashGuard {
    private val disabled: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())

    @JvmStatic
    fun isDisabled(o: Any): Boolean = synchronized(disabled) { disabled.contains(o) }

    @JvmStatic
    fun handleThrowable(o: Any, t: Throwable) {
        synchronized(disabled) { disabled.add(o) }
    }
}
