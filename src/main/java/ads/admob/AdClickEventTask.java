package ads.admob;

import android.os.Bundle;

import adevent.AdEventInfo;
import app.ads4.AdsListener;
import app.ads4.AdsListenerRegistry;

/**
 * Reports the click of a full screen Admob ad to the registered ads listeners. Kind 0 is an app
 * open ad.
 */
public final class AdClickEventTask implements Runnable {
    public final int kind;
    public final String scene;
    public final String adId;
    public final Bundle extras;

    public AdClickEventTask(int kind, String scene, String adId, Bundle extras) {
        this.kind = kind;
        this.scene = scene;
        this.adId = adId;
        this.extras = extras;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                AdmobAppOpenAdProvider.logger.debug("==> onAdClicked");
                for (AdsListener adsListener : AdsListenerRegistry.INSTANCE.listeners) {
                    adsListener.onAdClicked(6, new AdEventInfo(scene, adId, extras));
                }
        }
    }
}
