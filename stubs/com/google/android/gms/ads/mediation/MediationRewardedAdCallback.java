// Stand-in for the Google Mobile Ads SDK (not served here): called members only.
package com.google.android.gms.ads.mediation;

/** The events a mediated rewarded ad reports back. */
public interface MediationRewardedAdCallback extends MediationAdCallback {
    void onUserEarnedReward();

    void onVideoStart();

    void onVideoComplete();
}
