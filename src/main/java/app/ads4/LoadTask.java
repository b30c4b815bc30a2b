/*
 * Runnable that runs one AdLoader load step chosen by type. Type 1 loads the six format adapters
 * unless auto loading is disabled; every other type, 0 included, calls loadPrimaryAds.
 */
package app.ads4;

import android.os.SystemClock;

import app.lifecycle.AppLogger2;

public final class LoadTask implements Runnable {
    public final int type;
    public final AdLoader adsManager;

    public LoadTask(AdLoader adsManager, int type) {
        this.type = type;
        this.adsManager = adsManager;
    }

    @Override
    public final void run() {
        int i = type;
        AdLoader helper = adsManager;
        switch (i) {
            case 0:
                helper.loadPrimaryAds();
                break;
            case 1:
                AppLogger2 logger = AdLoader.LOGGER;
                // With auto loading disabled, this step loads nothing.
                if (!helper.disableAutoAdLoading) {
                    logger.debug("==> loadSecondaryAds");
                    SystemClock.elapsedRealtime();
                    helper.interstitialAdapter.loadAd();
                    helper.rewardedAdapter.loadAd();
                    helper.rewardedInterstitialAdapter.loadAd();
                    helper.appOpenAdapter.loadAd();
                    helper.nativeAdapter.loadAd();
                    helper.fullScreenNativeAdapter.loadAd();
                } else {
                    logger.debug("Auto ads loading is disabled, only secondary adapters are initialized");
                }
                break;
            // Any type other than 0 and 1 behaves the same as 0.
            default:
                AppLogger2 logger2 = AdLoader.LOGGER;
                helper.loadPrimaryAds();
                break;
        }
    }
}
