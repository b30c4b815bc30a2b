// Stand-in for the AppLovin MAX SDK (not served here): called members only.
package com.applovin.mediation;

/** Callbacks of a rewarded ad. */
public interface MaxRewardedAdListener extends MaxAdListener {
    void onUserRewarded(MaxAd ad, MaxReward reward);
}
