// Stand-in for the APM Insight crash SDK (com.apmps.insight, not served here): called members only.
package com.apmps.insight.nativecrash;

/**
 * Native part of the crash SDK. Its library is absent: no logcat is dumped and the runtime is
 * reported as not 64-bit native.
 */
public class NativeImpl {
    public static void a(String path, String lines, String mode) {
    }

    public static boolean f() {
        return false;
    }
}
