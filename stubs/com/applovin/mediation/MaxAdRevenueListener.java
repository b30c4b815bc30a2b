// Stand-in for the AppLovin MAX SDK (not served here): called members only.
package com.applovin.mediation;

/** Told when an ad earns revenue. */
public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
