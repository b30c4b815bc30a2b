package ads.admob;

import android.os.Bundle;

import java.util.ArrayList;

import ads.AppOpenAdUnit;
import adevent.AdEventInfo;
import app.ads.listener.AppOpenAdCallback;
import app.ads4.AdsListener;
import app.ads4.AdsListenerRegistry;

/**
 * Reports either the show or the close of an app open ad. The constructor overload picks mode: ad
 * first means shown, listener first means closed.
 */
public final class AppOpenShowEventTask implements Runnable {
    static final int MODE_AD_SHOW = 0;
    static final int MODE_AD_CLOSED = 1;

    public final int mode;
    public final AppOpenAdUnit ad;
    public final AppOpenAdCallback listener;
    public final String scene;
    public final String adId;
    public final Bundle extras;

    public AppOpenShowEventTask(AppOpenAdUnit ad, AppOpenAdCallback listener, String scene, String adId, Bundle extras) {
        this.mode = MODE_AD_SHOW;
        this.ad = ad;
        this.listener = listener;
        this.scene = scene;
        this.adId = adId;
        this.extras = extras;
    }

    public AppOpenShowEventTask(AppOpenAdCallback listener, String scene, String adId, Bundle extras, AppOpenAdUnit ad) {
        this.mode = MODE_AD_CLOSED;
        this.listener = listener;
        this.scene = scene;
        this.adId = adId;
        this.extras = extras;
        this.ad = ad;
    }

    @Override
    public void run() {
        ArrayList<AdsListener> listeners = AdsListenerRegistry.INSTANCE.listeners;
        if (mode == MODE_AD_SHOW) {
            AdmobAppOpenAdProvider.logger.debug("==> onAdShowedFullScreenContent");
            // The caller's listener is told before every registered AdsListener.
            listener.onAdShowed();
            for (AdsListener adsListener : listeners) {
                adsListener.onAdShowed(6, new AdEventInfo(scene, adId, extras));
            }
            return;
        }
        AdmobAppOpenAdProvider.logger.debug("==> onAdDismissedFullScreenContent");
        listener.onAdDismissed();
        for (AdsListener adsListener : listeners) {
            adsListener.onAdDismissed(6, new AdEventInfo(scene, adId, extras));
        }
    }
}
