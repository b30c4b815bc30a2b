package app.safety;

import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Turns a class's instrumentation off for good once it has thrown.
 */
public final class CrashGuard {
    private static final Set<Class<?>> DISABLED = Collections.newSetFromMap(new WeakHashMap<>());

    private CrashGuard() {
    }

    public static synchronized boolean isDisabled(Class<?> type) {
        return DISABLED.contains(type);
    }

    public static synchronized void handleThrowable(Class<?> type, Throwable throwable) {
        DISABLED.add(type);
        Log.w("CrashGuard", "Disabled " + type.getName(), throwable);
    }
}
