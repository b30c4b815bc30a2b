package ads.gam.dynamic;

import app.logging.TaggedLogger;

import io.bidmachine.TrackEventType;
import io.bidmachine.protobuf.Waterfall;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the dynamic ads of one waterfall: reports each ad-unit event, records each unit's result,
 * and the pause asked for after a failed unit.
 */
public final class AdTracker {
    public final AdManager adManager;
    public final TaggedLogger logger = new TaggedLogger("GAMAdTracker");
    public final Map<Waterfall.Configuration.AdUnit, Waterfall.Result.AdUnit.Status> results = new HashMap<>();
    public long sleepTimeMs;

    public AdTracker(AdManager adManager) {
        this.adManager = adManager;
    }

    public void track(TrackEventType event, Waterfall.Configuration.AdUnit adUnit, DynamicAd ad, Object error) {
        logger.debug(event + " " + (adUnit == null ? null : adUnit.getAdUnitId()) + (error == null ? "" : ", error: " + error));
    }

    public void setResult(Waterfall.Configuration.AdUnit adUnit, Waterfall.Result.AdUnit.Status status, Object error) {
        synchronized (results) {
            results.put(adUnit, status);
        }
    }

    public void setSleepTime(long sleepTimeMs) {
        this.sleepTimeMs = sleepTimeMs;
    }

    /** Drops the ad and the units it reserved. */
    public void remove(DynamicAd ad) {
        adManager.removeAdUnits(ad);
    }
}
