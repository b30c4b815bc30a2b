package interstitialcallback;

import app.lifecycle.AppLogger2;

/** Logs the outcome of a test interstitial shown from the debug screen. */
public final class InterstitialCallback {
    public static final AppLogger2 LOG = new AppLogger2("InterstitialCallback");

    public void onShowed() {
        LOG.debug("onShowed");
    }

    public void onFailed() {
        LOG.debug("onFailed");
    }

    public void onClosed() {
        LOG.debug("onClosed");
    }
}
