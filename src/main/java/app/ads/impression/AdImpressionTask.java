package app.ads.impression;

import app.ads.adapter.AdLoadCallback;

/**
 * Main-thread delivery of an ad impression.
 */
public final class AdImpressionTask implements Runnable {
    public final Object owner;
    public final AdLoadCallback callback;
    public final Object ad;

    public AdImpressionTask(Object owner, AdLoadCallback callback, Object ad) {
        this.owner = owner;
        this.callback = callback;
        this.ad = ad;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onAdImpression(ad);
        }
    }
}
