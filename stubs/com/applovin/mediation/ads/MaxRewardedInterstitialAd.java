// Stand-in for the AppLovin MAX SDK (not served here): called members only.
package com.applovin.mediation.ads;

import android.content.Context;

/** A rewarded interstitial ad. */
public class MaxRewardedInterstitialAd extends FullscreenAdBase {
    public MaxRewardedInterstitialAd(String adUnitId, Context context) {
        super(adUnitId);
    }
}
