package shield;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Keeps SDK code that has thrown from running again: once enabled, an object whose code threw is
 * marked crashing and the guarded paths skip it.
 */
public final class CrashShieldHandler {
    public static volatile boolean enabled;
    private static final Set<Object> crashingObjects = Collections.synchronizedSet(
            Collections.newSetFromMap(new WeakHashMap<>()));

    private CrashShieldHandler() {
    }

    public static boolean isObjectCrashing(Object o) {
        return crashingObjects.contains(o);
    }

    public static void handleThrowable(Object o, Throwable e) {
        if (!enabled) {
            return;
        }
        crashingObjects.add(o);
    }
}
