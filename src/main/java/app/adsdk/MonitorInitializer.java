package app.adsdk;

import android.content.Context;

import crash.CrashUrlConfig;

/**
 * State of the crash monitor's start: the application context it is handed, whether its native
 * part has been set up and whether loading the native library failed.
 */
public final class MonitorInitializer {
    public static volatile boolean debug;
    public static volatile boolean initialized;
    public static volatile boolean loadFailed;

    private MonitorInitializer() {
    }

    public static void init(Context context, boolean debugMode) {
        CrashUrlConfig.context = context.getApplicationContext();
        debug = debugMode;
    }
}
