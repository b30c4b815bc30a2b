package app.ads.click;

import app.ads.adapter.AdLoadCallback;

/**
 * Main-thread delivery of an ad click to the load callback of the ad.
 */
public final class AdClickedTask implements Runnable {
    public final Object owner;
    public final Object ad;

    public AdClickedTask(Object owner, Object ad) {
        this.owner = owner;
        this.ad = ad;
    }

    @Override
    public void run() {
        if (owner instanceof Source) {
            AdLoadCallback callback = ((Source) owner).callback();
            if (callback != null) {
                callback.onAdClicked(ad);
            }
        }
    }

    /** An object that knows the load callback of its ad. */
    public interface Source {
        AdLoadCallback callback();
    }
}
