package rewarded;

import android.app.Activity;

import app.lifecycle.AppLogger2;
import app.ads4.AdLoader;

/**
 * Shows a rewarded interstitial for a scene. When the scene doesn't allow one or none is loaded,
 * the listener hears that the ad failed to show, with no reward.
 */
public final class AdLauncher {
    public static final AppLogger2 LOG = new AppLogger2("AdLauncher");

    private AdLauncher() {}

    public static void showRewardedInterstitial(Activity activity, String scene, ResolutionAdListener listener) {
        AdLoader loader = AdLoader.getInstance();
        if (activity.isFinishing() || !loader.isSceneAllowed(7, scene) || !loader.isRewardedInterstitialReady()) {
            LOG.debug("showRewardedInterstitial, not shown, scene: " + scene);
            AdLoader.logResult(7, scene, loader.initialized ? "not_ready" : "not_init");
            listener.onAdClosedOrFailedToShow(false);
            return;
        }
        listener.onAdWillShow();
        loader.showRewardedInterstitial(activity, scene, listener);
    }
}
