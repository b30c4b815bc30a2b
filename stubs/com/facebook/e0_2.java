// Stand-in for the Facebook SDK (not served here): called members only.
package com.facebook;

public final class e0_2 {
    private e0_2() {
    }

    // Whether automatic logging is enabled; the SDK is not set up here, so it is not.
    public static boolean c() {
        return false;
    }
}
