/*
 * Runs when the landing timer fires and reads the BaseLandingActivity from the timer's host. Kind
 * 0 simply leaves the landing screen. Any other kind first tries to show the I_EnterMainPage
 * interstitial, with a LandingAdCallback that later opens the main UI.
 */
package app.listeners;

import ads.director.InterstitialAdController;

import com.welvelix.framework.ui.activity.BaseLandingActivity;

public final class LandingTimeoutRunnable implements Runnable {

    public final int kind;
    public final DelayedTask timer;

    public LandingTimeoutRunnable(DelayedTask timer, int kind) {
        this.kind = kind;
        this.timer = timer;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BaseLandingActivity activity = (BaseLandingActivity) this.timer.host;
                // A paused activity only finishes, so the main UI is never started from a paused
                // landing screen.
                if (activity.paused) {
                    BaseLandingActivity.LOG.debug("Activity isPaused. Just finish");
                    activity.finish();
                    return;
                }
                BaseLandingActivity.LOG.debug("onFinish startMainActivityAndFinishSelf");
                activity.startMainUiAndFinish();
                return;
            default:
                BaseLandingActivity landingActivity = (BaseLandingActivity) timer.host;

                // Unlike kind 0, this path also returns early when the activity is already
                // finishing.
                if (landingActivity.isFinishing()) {
                    return;
                }
                if (landingActivity.paused) {
                    landingActivity.finish();
                    return;
                }

                LandingAdCallback callback = new LandingAdCallback(timer);
                InterstitialAdController.getInstance().tryShowInterstitial(landingActivity, "I_EnterMainPage", 1, callback);
                return;
        }
    }
}
