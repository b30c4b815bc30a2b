/*
 * Load listener for the rewarded ad, attached by doLoadAd until a show replaces it. Only a load
 * failure acts, by clearing the in-flight stamp and queuing a retry; every other callback is
 * empty.
 */
package ads.max;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

public final class MaxRewardedAdLoadListener implements MaxRewardedAdListener {
    
    public final MaxRewardedAdProvider provider;

    public MaxRewardedAdLoadListener(MaxRewardedAdProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) { }

    @Override
    public final void onAdHidden(MaxAd maxAd) { }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        MaxRewardedAdProvider.LOG.debug("==> onAdLoadFailed, errorCode: " + error.getCode() + ", msg: " + error.getMessage());
        // Zeroing the stamp lets the next doLoadAd pass the 60-second guard; rewardedAd is kept,
        // but isReady still depends on the SDK's own ready state.
        this.provider.loadAttemptTime = 0L;
        // The retry is queued on the provider's retry policy, which pause resets.
        this.provider.retryPolicy.scheduleRetry(new NodeOwnerHolder(this, 2));
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError error) { }

    @Override
    public final void onAdClicked(MaxAd maxAd) { }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) { }

    @Override
    public final void onUserRewarded(MaxAd maxAd, MaxReward maxReward) { }
}
