// Stand-in for the AppLovin MAX SDK (not served here): called members only.
package com.applovin.impl;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdReviewListener;

/** Tells the ad-review listener a creative id. */
public final class x2_2 {
    private x2_2() {
    }

    public static void I(MaxAdReviewListener listener, String creativeId, MaxAd ad) {
        listener.onCreativeIdGenerated(creativeId, ad);
    }
}
