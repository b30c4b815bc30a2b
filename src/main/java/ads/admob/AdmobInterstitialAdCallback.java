/*
 * Receives the events of one shown interstitial and queues a task for each through
 * AppContext.post. Each task carries the preloadId, ad unit, scene, adId, extras and caller
 * listener fixed when AdmobInterstitialAdProvider.showAd created this callback. Show and dismiss
 * both become AdShowEventTask, which notifies the caller and the global listeners. On dismiss that
 * task also destroys the unit.
 */
package ads.admob;

import android.os.Bundle;

import ads.interstitial.InterstitialAdUnit;
import ads.interstitial.InterstitialEventCallback;
import ads.types.PaidValue;
import ads.types.ShowError;
import app.ads4.InterstitialShowCallback;
import app.lifecycle.AppContext;
import app.task2.TaskRunner;
import com.applovin.impl.mediation.k_2;

public final class AdmobInterstitialAdCallback implements InterstitialEventCallback {

    public final AdmobInterstitialAdProvider provider;
    public final String preloadId;
    public final InterstitialAdUnit ad;
    public final String scene, adId;
    public final Bundle extras;
    public final InterstitialShowCallback listener;

    public AdmobInterstitialAdCallback(AdmobInterstitialAdProvider provider, String preloadId, InterstitialAdUnit ad, String scene, String adId, Bundle extras, InterstitialShowCallback listener) {
        this.provider = provider;
        this.preloadId = preloadId;
        this.ad = ad;
        this.scene = scene;
        this.adId = adId;
        this.extras = extras;
        this.listener = listener;
    }

    @Override
    public void onAdDismissed() {
        // Passing the ad last selects AdShowEventTask's closed mode, which ends by destroying the
        // unit.
        AppContext.post(new AdShowEventTask(listener, scene, adId, extras, ad));
    }

    @Override
    public void onAdClicked() {
        AppContext.post(new AdClickEventTask(1, scene, adId, extras));
    }

    @Override
    public void onAdShowed() {
        // Passing the ad first selects show mode.
        AppContext.post(new AdShowEventTask(ad, listener, scene, adId, extras));
    }

    @Override
    public void onAdPaid(PaidValue value) {
        AppContext.post(new k_2(this, value, preloadId, ad, scene, adId, extras, 4));
    }

    @Override
    public void onAdFailedToShow(ShowError adError) {
        AppContext.post(new TaskRunner(adError, listener, ad, 17));
    }
}
