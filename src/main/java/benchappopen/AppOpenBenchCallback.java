package benchappopen;

import app.lifecycle.AppLogger2;

/**
 * Logs the outcome of an app-open ad shown from the debug screen.
 */
public final class AppOpenBenchCallback {
    public static final AppLogger2 LOG = new AppLogger2("AppOpenBenchCallback");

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
