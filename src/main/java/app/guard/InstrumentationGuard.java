package app.guard;

import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Keeps instrumented code from crashing the app: after a throwable, the object or class is marked
 * and skipped from then on.
 */
public final class InstrumentationGuard {
    public static final Set<Object> crashing = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    public static boolean isCrashing(Object target) {
        return crashing.contains(target);
    }

    public static void handleThrowable(Object target, Throwable throwable) {
        crashing.add(target);
        Log.e("InstrumentationGuard", "Disabled after error: " + target, throwable);
    }
}
