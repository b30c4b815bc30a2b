/*
 * Load listener for MaxNativeAdProvider. A successful load needs no action here, while a failure
 * resets the provider and queues a retry.
 */
package ads.max;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

public final class MaxNativeAdLoadListener extends MaxNativeAdListener {
    
    public final MaxNativeAdProvider provider;

    public MaxNativeAdLoadListener(MaxNativeAdProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd maxAd) { }

    @Override
    public final void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        MaxNativeAdProvider.LOG.debug("==> onNativeAdLoadFailed, code: " + error.getCode() + ", msg: " + error.getMessage());
        // Clearing nativeAd and zeroing loadAttemptTime make the provider read as neither ready
        // nor loading, so the 60-second in-flight guard won't block the retry.
        this.provider.nativeAd = null;
        this.provider.loadAttemptTime = 0L;
        // The retry is queued on the provider's retry policy, whose count doLoadAd logs and pause
        // resets.
        this.provider.retryPolicy.scheduleRetry(new NodeOwnerHolder(this, 1));
    }
}
