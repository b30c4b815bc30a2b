// Stand-in for the AppLovin MAX SDK (not served here): called members only.
package com.applovin.impl;

import com.applovin.sdk.AppLovinPostbackListener;

/** Sends postbacks. */
public class q8_2 {
    /** The stand-in sends no postback, so the listener hears of a failure. */
    public static void d(q8_2 self, com.applovin.impl.sdk.network.e_2 request, AppLovinPostbackListener listener) {
        if (listener != null) {
            listener.onPostbackFailure(null, -1);
        }
    }
}
