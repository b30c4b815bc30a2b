// Stand-in for an internal ad callback dispatcher of the Chartboost SDK (not served here): called members only.
package com.chartboost.sdk.impl;

import com.chartboost.sdk.ads.Ad;

// No Chartboost ad is ever loaded here, so there is no ad event to hand on.
public class d_2 {
    public static void a(Ad ad, d_2 dispatcher, String event, String error) {
    }

    public static void a(d_2 dispatcher) {
    }
}
