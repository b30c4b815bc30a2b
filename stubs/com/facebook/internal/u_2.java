// Stand-in for the Facebook SDK (not served here): called members only.
package com.facebook.internal;

/** Gatekeepers (server-side feature switches) of an app. */
public final class u_2 {
    private u_2() {
    }

    /** The gatekeeper name for appId; none are fetched here, so the default stands. */
    public static boolean b(String name, String appId, boolean defaultValue) {
        return defaultValue;
    }
}
