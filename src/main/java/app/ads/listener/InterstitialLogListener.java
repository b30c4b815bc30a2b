/*
 * Writes interstitial show success or failure to the ads debug screen's static logger, with no
 * other effect.
 */
package app.ads.listener;

import com.velvotra.director.activity.AdsDebugActivity;

import ads.ShowAdCallback;

public final class InterstitialLogListener implements ShowAdCallback {
    @Override
    public void onAdShowed() {
        AdsDebugActivity.z.debug("onAdShowed interstitial ad");
    }

    @Override
    public void onAdFailedToShow() {
        AdsDebugActivity.z.debug("onAdFailedToShow interstitial ad");
    }
}
