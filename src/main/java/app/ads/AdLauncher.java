package app.ads;

import android.app.Activity;

import app.ads4.AdLoader;
import app.lifecycle.AppLogger2;

/**
 * Entry point for showing a rewarded ad for a scene. The ad is shown only when the scene is
 * allowed and a rewarded interstitial is ready; otherwise the refusal is logged and false
 * returned, and the caller's listener is left to its no-ad path.
 */
public final class AdLauncher {
    public static final AppLogger2 logger = new AppLogger2("AdLauncher");

    public static boolean showRewardedAd(Activity activity, String scene, Object listener) {
        AdLoader loader = AdLoader.getInstance();
        if (!loader.isSceneAllowed(7, scene)) {
            AdLoader.logResult(7, scene, loader.initialized ? "should_not_show" : "not_init");
            return false;
        }
        if (!loader.isRewardedInterstitialReady()) {
            AdLoader.logResult(7, scene, loader.initialized ? "not_ready" : "not_init");
            return false;
        }
        logger.debug("Rewarded ad ready, adScene: " + scene + ", activity: " + activity.getClass().getSimpleName());
        return true;
    }
}
