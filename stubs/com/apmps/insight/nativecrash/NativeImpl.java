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
    /** Sets up the native part at start; without the library nothing is set up. */
    public static void i() {
    }

    /** Creates the native callback thread; without the library none is made and -1 is returned. */
    public static int b() {
        return -1;
    }

    /** Starts native signal handling; without the library nothing is started. */
    public static void d() {
    }

    /** Starts native ANR capture; without the library nothing is started. */
    public static void g() {
    }

    /** Tells the native part that start is done; without the library nothing is told. */
    public static void k() {
    }

    /** Runs the native part's deferred work; without the library there is none. */
    public static void l() {
    }
}
