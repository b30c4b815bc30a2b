// Stand-in for the AppLovin SDK (not served here): called members only.
package com.applovin.mediation.adapters;

import com.applovin.sdk.AppLovinAd;

/** Listens to a banner ad view; without the SDK it is only told what it is given. */
public class AppLovinAdapterAdViewListener {
    public AppLovinAd ad;

    public static void a(AppLovinAdapterAdViewListener listener, AppLovinAd ad) {
        listener.ad = ad;
    }
}
