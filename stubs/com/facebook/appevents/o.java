// Stand-in for the Facebook SDK (not served here): called members only.
package com.facebook.appevents;

public final class o {
    private o() {
    }

    // Sends a crash report. Nothing is sent without the SDK.
    public static void R(Object report) {
    }
}
