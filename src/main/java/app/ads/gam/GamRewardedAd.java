package app.ads.gam;

/**
 * A Google Ad Manager rewarded ad being loaded; loadCallback hears the outcome.
 */
public final class GamRewardedAd {
    public final LoadCallback loadCallback;

    public GamRewardedAd(LoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    public interface LoadCallback {
        void onSuccess(Object ad);

        void onFailure(Object error);
    }
}
