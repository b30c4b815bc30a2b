// Stand-in for the InMobi ads SDK (not served here): called members only.
package com.inmobi.sdk;

public final class InMobiSdk {
    private InMobiSdk() {
    }

    // The SDK is not present: initialization fails with the reason.
    public static void b(SdkInitializationListener listener, String reason) {
        if (listener != null) {
            listener.onInitializationComplete(new Error(reason == null ? "InMobi SDK not available" : reason));
        }
    }

    public static void b() {
    }
}
