// Stand-in for the HyBid (Verve/PubNative) SDK (not served here): called members only.
package net.pubnative.lite.sdk;

import android.app.Application;

/**
 * SDK entry point. Nothing is initialised here: the SDK is not present, so isInitialized stays false.
 */
public class HyBid {
    public static volatile Application application;

    public static void b(Application app) {
        application = app;
    }

    public static boolean isInitialized() {
        return false;
    }
}
