// Stand-in for the Chartboost SDK (not served here): called members only.
package com.chartboost.sdk.impl;

import com.chartboost.sdk.ads.Ad;

/**
 * SDK-internal steps posted through the app's task runners. The stand-in SDK loads no ad and
 * keeps no state for them to act on, so they have nothing to do.
 */
public final class d_2 {
    public static void a(d_2 target) {
    }

    public static void a(Ad ad, d_2 dispatcher, String event, String error) {
    }
}
