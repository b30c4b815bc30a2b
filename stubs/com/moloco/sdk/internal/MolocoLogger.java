// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.internal;

import android.util.Log;

public final class MolocoLogger {
    private MolocoLogger() {}

    public static void debug(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }
    public static void debug(String tag, String msg, Throwable t) { Log.d(tag, String.valueOf(msg), t); }
    public static void debugBuildLog(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }
    public static void info(String tag, String msg) { Log.i(tag, String.valueOf(msg)); }
    public static void info(String tag, String msg, Throwable t) { Log.i(tag, String.valueOf(msg), t); }
    public static void warn(String tag, String msg) { Log.w(tag, String.valueOf(msg)); }
    public static void warn(String tag, String msg, Throwable t) { Log.w(tag, String.valueOf(msg), t); }
    public static void error(String tag, String msg) { Log.e(tag, String.valueOf(msg)); }
    public static void error(String tag, String msg, Throwable t) { Log.e(tag, String.valueOf(msg), t); }
}
