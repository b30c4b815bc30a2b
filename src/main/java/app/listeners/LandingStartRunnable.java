/*
 * Deferred landing-screen step chosen by kind. Kind 0 moves on to the main UI unless the activity
 * is finishing. Any other kind starts a DelayedTask sized by the app-open ad duration and stores
 * it as the activity's progressTimer.
 */
package app.listeners;

import ads.director.AdConfigHelper;

import com.welvelix.framework.ui.activity.BaseLandingActivity;

public final class LandingStartRunnable implements Runnable {

    public final BaseLandingActivity activity;
    public final int kind;

    public LandingStartRunnable(BaseLandingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:
                BaseLandingActivity activity = this.activity;
                if (activity.isFinishing()) {
                    return;
                }
                activity.startMainUiAndFinish();
                return;
            default:
                BaseLandingActivity.LOG.debug("waitAndStartInterstitialAd");
                BaseLandingActivity activity2 = this.activity;
                // start() returns the task, so the stored reference is the running timer.
                activity2.progressTimer = new DelayedTask(activity2, AdConfigHelper.getAppOpenAdDuration()).start();
                return;
        }
    }
}
