// Stand-in for the AppLovin MAX SDK (not served here): called members only.
package com.applovin.mediation.ads;

import android.content.Context;

/** An app-open ad. */
public class MaxAppOpenAd extends FullscreenAdBase {
    public MaxAppOpenAd(String adUnitId) {
        super(adUnitId);
    }

    public MaxAppOpenAd(String adUnitId, Context context) {
        super(adUnitId);
    }
}
