package benchinterstitial;

import app.lifecycle.AppLogger2;

/**
 * Logs the outcome of an interstitial bench ad shown from the debug screen.
 */
public final class InterstitialBenchCallback {
    public static final AppLogger2 LOG = new AppLogger2("InterstitialBenchCallback");

    public void onAdShowed() {
        LOG.debug("onAdShowed");
    }

    public void onAdFailedToShow() {
        LOG.debug("onAdFailedToShow");
    }

    public void onAdClosed() {
        LOG.debug("onAdClosed");
    }
}
