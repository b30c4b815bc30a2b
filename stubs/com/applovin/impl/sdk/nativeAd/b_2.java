// Stand-in for the AppLovin SDK (not served here): called members only.
package com.applovin.impl.sdk.nativeAd;

/** Prepares a native ad; without the SDK there is nothing to prepare. */
public class b_2 {
    public AppLovinNativeAdImpl ad;

    public static void e(b_2 handler, AppLovinNativeAdImpl ad) {
        handler.ad = ad;
    }
}
