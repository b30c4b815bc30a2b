// Stand-in for the Facebook SDK (not served here): called members only.
package com.facebook.appevents;

// The install referrer the SDK recorded; none here.
public final class l_2 {
    public static final String c = null;

    private l_2() {
    }

    // Logs an event with its parameters; nothing is sent without the SDK.
    public void h(android.os.Bundle parameters, String eventName) {
    }
}
