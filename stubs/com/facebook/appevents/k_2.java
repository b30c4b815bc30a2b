// Stand-in for the Facebook SDK (not served here): called members only.
package com.facebook.appevents;

public final class k_2 {
    private k_2() {
    }

    // Builds an event tracker from its services; no tracker exists without the SDK.
    public static Object H(Object... services) {
        return null;
    }

    // Stores events persisted for an app id; nothing is stored without the SDK.
    public static void Y(b_2 appId, v_2 events) {
    }
}
