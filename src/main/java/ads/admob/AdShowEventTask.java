/*
 * Runs interstitial show and dismiss events as a queued task. The constructor used sets the mode,
 * and run() first notifies the per-show listener. It then notifies every AdsListener in the global
 * AdListenerRegistry with an AdEventInfo built from scene, adId and extras. Both constructors take
 * the same types in a different order, so argument order alone decides the mode. On dismissal the
 * ad unit is destroyed last, after every listener has been told.
 */
package ads.admob;

import android.os.Bundle;

import java.util.ArrayList;

import ads.interstitial.InterstitialAdUnit;
import app.ads4.AdListenerRegistry;
import app.ads4.AdsListener;
import app.ads4.InterstitialShowCallback;
import events.AdEventInfo;

public final class AdShowEventTask implements Runnable {

    public final InterstitialAdUnit ad;
    public final InterstitialShowCallback listener;
    public final String scene;
    public final String adId;
    public final Bundle extras;

    /**
     * Ad first in the argument list means show mode.
     */
    public AdShowEventTask(InterstitialAdUnit ad, InterstitialShowCallback listener, String scene, String adId, Bundle extras) {
        this.mode = MODE_AD_SHOW;
        this.ad = ad;
        this.listener = listener;
        this.scene = scene;
        this.adId = adId;
        this.extras = extras;
    }

    public final int mode;

    final static int MODE_AD_SHOW = 0;

    /**
     * Ad last in the argument list means closed mode.
     */
    public AdShowEventTask(InterstitialShowCallback listener, String scene, String adId, Bundle extras, InterstitialAdUnit ad) {
        this.mode = MODE_AD_CLOSED;
        this.listener = listener;
        this.scene = scene;
        this.adId = adId;
        this.extras = extras;
        this.ad = ad;
    }

    final static int MODE_AD_CLOSED = 1;

    @Override
    public void run() {
        switch (mode) {
            case MODE_AD_SHOW: {
                // The source name is read from the ad's response info only for the debug log.
                final String sourceName = AdSourceNames.fromResponseInfo(ad.getResponseInfo());
                AdmobInterstitialAdProvider.logger.debug("==> onAdShowedFullScreenContent, ad source name: " + sourceName);
                listener.onAdShowed();
                final ArrayList<AdsListener> listeners = AdListenerRegistry.INSTANCE.listeners;
                if (!listeners.isEmpty()) {
                    for (AdsListener adsListener : listeners) {
                        // A new AdEventInfo is built for each listener, so listeners never share
                        // one instance.
                        adsListener.onAdShowed(1, new AdEventInfo(scene, adId, extras));
                    }
                }
            }
            break;
            case MODE_AD_CLOSED: {
                AdmobInterstitialAdProvider.logger.debug("==> onAdDismissedFullScreenContent");
                listener.onAdClosed();
                final ArrayList<AdsListener> listeners = AdListenerRegistry.INSTANCE.listeners;
                if (!listeners.isEmpty()) {
                    for (AdsListener adsListener : listeners) {
                        adsListener.onAdDismissed(1, new AdEventInfo(scene, adId, extras));
                    }
                }
                // Destroy comes after all notifications; moving it earlier would let listeners run
                // against an already destroyed unit.
                ad.destroy();
            }
            break;
        }
    }
}
