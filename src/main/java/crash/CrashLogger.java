package crash;

import android.util.Log;

/**
 * The crash monitor's own fault log: the last error code it set and the failures of its start
 * steps, written to logcat.
 */
public final class CrashLogger {
    private static final String TAG = "CrashLogger";

    public static volatile int errorCode;

    private CrashLogger() {
    }

    public static void report(Throwable throwable) {
        Log.w(TAG, "monitor step failed", throwable);
    }
}
