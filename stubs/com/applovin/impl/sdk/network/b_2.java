// Stand-in for the AppLovin MAX SDK (not served here): called members only.
package com.applovin.impl.sdk.network;

import com.applovin.sdk.AppLovinPostbackListener;

/** The postback dispatcher. */
public class b_2 {
    /** The stand-in sends no postback, so the listener hears of a failure. */
    public static void e(b_2 self, d_2 request, AppLovinPostbackListener listener) {
        if (listener != null) {
            listener.onPostbackFailure(null, -1);
        }
    }
}
