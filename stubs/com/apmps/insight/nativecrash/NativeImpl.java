// Stand-in for the APM Insight crash SDK (com.apmps.insight, not served here): called members only.
package com.apmps.insight.nativecrash;

/**
 * Native part of the crash SDK. Its library is absent: no logcat is dumped and the runtime is
 * reported as not 64-bit native.
 */
public class NativeImpl {
    public static void a(String path, String lines, String mode) {
    }

    /** The native reader of a crash file; without the library nothing is read and null returned. */
    public static String a(String path) {
        return null;
    }

    /** Starts native crash capture into directory; without the library nothing is started. */
    public static void a(java.io.File directory) {
    }

    public static boolean f() {
        return false;
    }
}
