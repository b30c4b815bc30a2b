/*
 * Main-thread check run on each countdown tick of a rewarded interstitial: while the preparing
 * dialog is still shown it only logs, and once the dialog is gone it stops the controller's timer
 * and settles the outcome. A cancelled countdown releases the listener, a scene that no longer
 * passes shouldShowRewarded stops there, and otherwise the rewarded interstitial is shown through
 * AdLoader's provider.
 */
package ads.director;

import android.os.SystemClock;

import androidx.fragment.app.FragmentActivity;

import app.ads4.AdLoader;
import velvotra.RewardedInterstitialAdProvider;
import callback.InterstitialCallback;
import app.core.Strings;
import lottie.cache.NotificationContextHolder;
import app.license.LicenseManager;
import resolution.ResolutionAdListener;
import app.core2.AnalyticsTracker;

public final class ProgressCheckRunnable implements Runnable {
    public final ProgressCheckTimerTask timerTask;
    public final AnalyticsTracker countdownState;
    public final FragmentActivity activity;
    public final NotificationContextHolder callback;
    public final String rewardedInterstitialAdScene;
    public final long startTime;

    /**
     * startTime is compared with SystemClock.elapsedRealtime, so it must come from that clock.
     */
    public ProgressCheckRunnable(ProgressCheckTimerTask progressCheckTimerTask, AnalyticsTracker analyticsTracker, FragmentActivity fragmentActivity, NotificationContextHolder notificationContextHolder, String adScene, long startTime) {
        this.timerTask = progressCheckTimerTask;
        this.countdownState = analyticsTracker;
        this.activity = fragmentActivity;
        this.callback = notificationContextHolder;
        this.rewardedInterstitialAdScene = adScene;
        this.startTime = startTime;
    }

    @Override
    public final void run() {
        RewardedInterstitialAdController controller = this.timerTask.controller;
        FragmentActivity current = this.activity;
        // The dialog's fragment tag tells whether the countdown is still on screen; while it is
        // found, this tick does nothing but log.
        if (current.getSupportFragmentManager().findFragmentByTag("preparing_ads_dialog") == null) {
            RewardedInterstitialAdController.logger.debug("Count down progress dismissed");
            // Cancelling here stops later ticks, so the outcome below is settled only once per
            // countdown.
            controller.timer.cancel();
            if (this.countdownState.cancelled) {
                RewardedInterstitialAdController.logger.debug("Progress cancelled. Don't show ads");
                ResolutionAdListener listener = (ResolutionAdListener) this.callback.listener;
                // Pro-licensed users finish as if the ad had been shown; others only have the
                // loading state cleared.
                if (LicenseManager.getInstance().isProLicensed()) {
                    listener.completeWithoutAds();
                    return;
                }
                listener.hideLoading();
                listener.setLoading(false);
            } else if (!RewardedInterstitialAdController.shouldShowRewarded(this.rewardedInterstitialAdScene, this.callback)) {
                RewardedInterstitialAdController.logger.debug("Should not show after loading dialog");
            } else {
                RewardedInterstitialAdController.logger.debug(Strings.builder("doShowAd, adScene: ", this.rewardedInterstitialAdScene, ", activity:").append(current.getClass().getSimpleName()).toString());
                if (!AdLoader.getInstance().isRewardedInterstitialReady()) {
                    return;
                }
                // The pending flag is cleared before the show call, so callbacks from the show see
                // no pending request.
                controller.adShowPending = false;
                AdLoader adLoader = AdLoader.getInstance();
                InterstitialCallback interstitialCallback = new InterstitialCallback(controller, this.callback, this.rewardedInterstitialAdScene);
                if (adLoader.sdk != null) {
                    RewardedInterstitialAdProvider rewardedInterstitialProvider = adLoader.rewardedInterstitialProvider;
                    if (rewardedInterstitialProvider != null) {
                        rewardedInterstitialProvider.show(current, this.rewardedInterstitialAdScene, interstitialCallback);
                        return;
                    }
                }
                // With no SDK or provider, the failure is reported through the same callback that
                // a real show would use.
                interstitialCallback.onShowFailed();
            }
        } else {
            RewardedInterstitialAdController.logger.debug("Count down view not gone, continue checking. " + (SystemClock.elapsedRealtime() - this.startTime));
        }
    }
}
