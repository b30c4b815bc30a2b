// Stand-in for the AppLovin MAX SDK (not served here): called members only.
package com.applovin.mediation.ads;

import android.app.Activity;

/** An interstitial ad. */
public class MaxInterstitialAd extends FullscreenAdBase {
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        super(adUnitId);
    }
}
