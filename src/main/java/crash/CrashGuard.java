package crash;

import android.util.Log;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Keeps a crashing feature from crashing the app again: once a class has thrown, it is blocked
 * and its work is skipped for the rest of the process.
 */
public final class CrashGuard {
    private static final Set<Object> BLOCKED = Collections.synchronizedSet(new HashSet<>());

    private CrashGuard() {
    }

    public static boolean isBlocked(Object owner) {
        return BLOCKED.contains(keyOf(owner));
    }

    public static void handle(Object owner, Throwable throwable) {
        BLOCKED.add(keyOf(owner));
        Log.w("CrashGuard", "Blocked after a crash: " + keyOf(owner), throwable);
    }

    private static Object keyOf(Object owner) {
        return owner instanceof Class ? owner : owner == null ? null : owner.getClass();
    }
}
