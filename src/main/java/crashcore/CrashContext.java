package crashcore;

import android.content.Context;

/** What crash reporting knows of the running app. */
public final class CrashContext {
    public static Context appContext;
    public static boolean looperMonitorEnabled;
    public static volatile long lastCrashSavedMs;

    private CrashContext() {
    }

    /** Notes that a crash report was just saved. */
    public static void onCrashSaved() {
        lastCrashSavedMs = System.currentTimeMillis();
    }
}
