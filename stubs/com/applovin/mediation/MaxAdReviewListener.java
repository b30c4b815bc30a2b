// Stand-in for the AppLovin MAX SDK (not served here): called members only.
package com.applovin.mediation;

/** Told the creative id of a shown ad. */
public interface MaxAdReviewListener {
    void onCreativeIdGenerated(String creativeId, MaxAd ad);
}
