/*
 * Receives the events of one shown app-open ad and turns each into a task queued through
 * AppContext.post. Each task carries the preloadId, ad unit, scene, adId, extras and caller
 * listener captured at construction. AdmobAppOpenAdProvider.showAd makes a new instance for each
 * show, so its adId ties together every event of that show. Only the impression is handled in
 * place, as a debug log.
 */
package ads.admob;

import android.os.Bundle;

import ads.AppOpenAdUnit;
import ads.AppOpenEventCallback;
import ads.types.PaidValue;
import ads.types.ShowError;
import app.ads.listener.AppOpenAdCallback;
import app.lifecycle.AppContext;
import app.task2.TaskRunner;
import com.applovin.impl.mediation.k_2;

public final class AdmobAppOpenAdCallback implements AppOpenEventCallback {

    public final AdmobAppOpenAdProvider provider;
    public final String preloadId;
    public final AppOpenAdUnit ad;
    public final String scene, adId;
    public final Bundle extras;
    public final AppOpenAdCallback listener;

    public AdmobAppOpenAdCallback(AdmobAppOpenAdProvider provider, String preloadId, AppOpenAdUnit ad, String scene, String adId, Bundle extras, AppOpenAdCallback listener) {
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
        // The ad goes last here and first in onAdShowed, so the two calls differ only in argument
        // order.
        AppContext.post(new AppOpenShowEventTask(listener, scene, adId, extras, ad));
    }

    @Override
    public void onAdClicked() {
        AppContext.post(new AdClickEventTask(0, scene, adId, extras));
    }

    @Override
    public void onAdImpression() {
        AdmobAppOpenAdProvider.logger.debug("==> onAdImpression");
    }

    @Override
    public void onAdShowed() {
        AppContext.post(new AppOpenShowEventTask(ad, listener, scene, adId, extras));
    }

    @Override
    public void onAdPaid(PaidValue value) {
        AppContext.post(new k_2(this, preloadId, ad, value, scene, adId, extras));
    }

    @Override
    public void onAdFailedToShow(ShowError error) {
        AppContext.post(new TaskRunner(error, listener, ad, 15));
    }
}
