/*
 * Holds the rewarded-interstitial state shared with the countdown check: a pending-show flag and
 * the countdown timer that ProgressCheckRunnable cancels. shouldShowRewarded gates each show on
 * scene permission and readiness and releases the listener when it refuses.
 */
package ads.director;

import app.ads4.AdLoader;
import lottie.cache.NotificationContextHolder;
import app.license.LicenseManager;
import app.lifecycle.AppLogger2;
import resolution.ResolutionAdListener;

import java.util.Timer;

public final class RewardedInterstitialAdController {
    public static final AppLogger2 logger = new AppLogger2("RewardedInterstitialAdController");
    public static volatile RewardedInterstitialAdController instance;
    /**
     * Cleared by ProgressCheckRunnable just before it asks the provider to show.
     */
    public boolean adShowPending;
    public Timer timer;

    /**
     * Returns true only when the scene is allowed and a rewarded interstitial is ready; on either
     * refusal, a pro-licensed user's listener gets completeWithoutAds, and any other listener gets
     * hideLoading and setLoading(false).
     */
    public static boolean shouldShowRewarded(String adScene, NotificationContextHolder callback) {
        if (!AdLoader.getInstance().isSceneAllowed(7, adScene)) {
            String reason = "not_init";
            logger.debug("Should not show, adScene: ".concat(adScene));
            ResolutionAdListener listener = (ResolutionAdListener) callback.listener;
            if (LicenseManager.getInstance().isProLicensed()) {
                listener.completeWithoutAds();
            } else {
                listener.hideLoading();
                listener.setLoading(false);
            }
            // The reason stays "not_init" until AdLoader is initialized, after which it becomes
            // "should_not_show" here and "not_ready" below.
            if (AdLoader.getInstance().initialized) {
                reason = "should_not_show";
            }
            AdLoader.logResult(7, adScene, reason);
            return false;
        }
        if (!AdLoader.getInstance().isRewardedInterstitialReady()) {
            String reason = "not_init";
            logger.debug("Interstitial not ready");
            ResolutionAdListener listener = (ResolutionAdListener) callback.listener;
            if (LicenseManager.getInstance().isProLicensed()) {
                listener.completeWithoutAds();
            } else {
                listener.hideLoading();
                listener.setLoading(false);
            }
            if (AdLoader.getInstance().initialized) {
                reason = "not_ready";
            }
            AdLoader.logResult(7, adScene, reason);
            return false;
        }
        return true;
    }

    /**
     * Same double-checked locking as the interstitial controller; the volatile field keeps other
     * threads from seeing a partly built instance.
     */
    public static RewardedInterstitialAdController getInstance() {
        if (instance == null) {
            synchronized (RewardedInterstitialAdController.class) {
                if (instance == null) {
                    instance = new RewardedInterstitialAdController();
                }
            }
        }
        return instance;
    }

}
