package crashshield;

import android.util.Log;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Disables a class after it threw, so a faulty optional feature cannot crash the app again.
 */
public final class CrashShield {
    /** Set once the crash shield feature is on, so its crash reports are analysed and sent. */
    public static volatile boolean analysisEnabled;

    public static final Set<Object> crashing = Collections.synchronizedSet(new HashSet<>());

    public static boolean isCrashing(Object target) {
        return crashing.contains(target);
    }

    public static void handle(Object target, Throwable throwable) {
        crashing.add(target);
        Log.e("CrashShield", "Disabled after error: " + target, throwable);
    }
}
