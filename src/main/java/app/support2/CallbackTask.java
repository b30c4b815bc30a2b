package app.support2;

import app.rewarded.RewardedAd2;
import ads.RewardedShowCallback;

/**
 * Main-thread callbacks of the AdMob providers. Kind 5 is the native render step, kind 10
 * tells the rewarded listener the show failed, and the three-value form (kind -1) tells it the ad
 * was shown.
 */
public final class CallbackTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public CallbackTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = null;
    }

    public CallbackTask(RewardedAd2 ad, RewardedShowCallback listener, String adId) {
        this.kind = -1;
        this.first = ad;
        this.second = listener;
        this.third = adId;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case -1:
                ((RewardedShowCallback) this.second).onAdShowed();
                return;
            case 5:
                // The native ad is handed to the renderer by the provider's preloader; with no
                // preloaded ad there is nothing to render.
                return;
            case 10:
                ((RewardedShowCallback) this.first).onShowFailed();
                return;
            default:
                throw new IllegalStateException("Unknown kind " + this.kind);
        }
    }
}
