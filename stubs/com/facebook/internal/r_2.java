// Stand-in for the Facebook SDK (not served here): called members only.
package com.facebook.internal;

public final class r_2 {
    private r_2() {
    }

    // Whether a feature is on; no feature settings are fetched here, so none is.
    public static boolean b(p_2 feature) {
        return false;
    }
}
