/*
 * Timer task for the rewarded-interstitial countdown: each tick builds a new ProgressCheckRunnable
 * from its own fields and posts it to the main looper. The check reads the activity's fragment
 * manager, so it runs on the main thread rather than on the Timer's own thread.
 */
package ads.director;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import lottie.cache.NotificationContextHolder;
import app.core2.AnalyticsTracker;

import java.util.TimerTask;

public final class ProgressCheckTimerTask extends TimerTask {
    public final RewardedInterstitialAdController controller;
    public final AnalyticsTracker countdownState;
    public final FragmentActivity activity;
    public final NotificationContextHolder callback;
    public final String rewardedInterstitialAdScene;
    public final long startTime;

    public ProgressCheckTimerTask(RewardedInterstitialAdController rewardedInterstitialAdController, AnalyticsTracker analyticsTracker, FragmentActivity fragmentActivity, NotificationContextHolder notificationContextHolder, String adScene, long startTime) {
        this.controller = rewardedInterstitialAdController;
        this.countdownState = analyticsTracker;
        this.activity = fragmentActivity;
        this.callback = notificationContextHolder;
        this.rewardedInterstitialAdScene = adScene;
        this.startTime = startTime;
    }

    @Override
    public final void run() {
        new Handler(Looper.getMainLooper()).post(new ProgressCheckRunnable(this, this.countdownState, this.activity, this.callback, this.rewardedInterstitialAdScene, this.startTime));
    }
}
