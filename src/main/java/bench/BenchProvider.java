package bench;

import android.app.Activity;

import app.lifecycle.AppLogger2;

/**
 * A provider of one bench ad, named after its format. It holds at most one loaded ad; no ad
 * source is wired here, so a load leaves it not ready and show reports nothing shown.
 */
public abstract class BenchProvider implements BenchAd {
    public static final AppLogger2 LOG = new AppLogger2("BenchProvider");

    public final String name;
    protected Object loadedAd;
    protected double revenue;

    protected BenchProvider(String name) {
        this.name = name;
    }

    @Override
    public boolean isReady() {
        return loadedAd != null;
    }

    @Override
    public double getRevenue() {
        return revenue;
    }

    public void load() {
        LOG.debug(name + " has no ad source, nothing loaded");
    }

    @Override
    public void show(Activity activity, String scene, Object callback) {
        if (!isReady()) {
            LOG.debug(name + " not ready, scene: " + scene);
            return;
        }
        loadedAd = null;
    }
}
