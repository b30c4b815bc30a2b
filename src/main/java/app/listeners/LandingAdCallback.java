/*
 * Reacts to the landing-screen interstitial. When the ad starts, the fake progress is cancelled
 * and the bar jumps to 100; when it ends, the main UI is opened unless the landing activity is
 * already finishing.
 */
package app.listeners;

import ads.director.AdEventListener2;

import com.welvelix.framework.ui.activity.BaseLandingActivity;

public final class LandingAdCallback implements AdEventListener2 {

    public final DelayedTask timer;

    public LandingAdCallback(DelayedTask timer) {
        this.timer = timer;
    }

    @Override
    public final void onAdStarted() {
        DelayedTask timer1 = timer;
        ((BaseLandingActivity) timer1.host).cancelFakeProgress();
        ((BaseLandingActivity) timer1.host).updateProgress(100);
    }

    @Override
    public final void onAdFinished() {
        DelayedTask timer1 = timer;
        if (((BaseLandingActivity) timer1.host).isFinishing()) {
            return;
        }
        ((BaseLandingActivity) timer1.host).startMainUiAndFinish();
    }
}
