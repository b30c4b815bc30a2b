package ads.max;

import app.ads4.TagFilter;

/**
 * A MAX load the retry helper runs again after its delay: kind 1 the native ad of a native load
 * listener's provider, 2 the rewarded ad of a rewarded load listener's provider.
 */
public final class NodeOwnerHolder implements TagFilter {
    public final Object owner;
    public final int kind;

    public NodeOwnerHolder(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void retryLoad() {
        if (kind == 1) {
            ((MaxNativeAdLoadListener) owner).provider.doLoadAd();
        } else {
            ((MaxRewardedAdLoadListener) owner).provider.doLoadAd(false);
        }
    }
}
