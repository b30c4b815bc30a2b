package rewardcallback;

import app.lifecycle.AppLogger2;

/** Logs the outcome of a test rewarded ad shown from the debug screen. */
public final class RewardedCallback {
    public static final AppLogger2 LOG = new AppLogger2("RewardedCallback");

    public void onShowed() {
        LOG.debug("onShowed");
    }

    public void onFailed() {
        LOG.debug("onFailed");
    }

    public void onRewarded() {
        LOG.debug("onRewarded");
    }

    public void onClosed() {
        LOG.debug("onClosed");
    }
}
