// Stand-in for the Google Mobile Ads next-gen SDK (not served here): called members only.
package rewardedinterstitial;

import adsapi.FullScreenAd;
import adsapi.ResponseDetails;

/** A rewarded interstitial ad. No ad is served here, so none is ever loaded; destroy() only marks it unusable. */
public class RewardedInterstitialUnit implements FullScreenAd {
    private final ResponseDetails responseInfo;
    private boolean destroyed;

    public RewardedInterstitialUnit(ResponseDetails responseInfo) {
        this.responseInfo = responseInfo;
    }

    @Override
    public ResponseDetails getResponseInfo() {
        return responseInfo;
    }

    @Override
    public void destroy() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
