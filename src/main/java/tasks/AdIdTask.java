package tasks;

import app.lifecycle.AppLogger2;

/** Reports an event of an ad, by its id, on the main thread (kind 3: a click). */
public final class AdIdTask implements Runnable {
    public static final AppLogger2 LOG = new AppLogger2("AdIdTask");

    public final String adId;
    public final int kind;

    public AdIdTask(String adId, int kind) {
        this.adId = adId;
        this.kind = kind;
    }

    @Override
    public void run() {
        LOG.debug("Ad event " + kind + " for ad " + adId);
    }
}
