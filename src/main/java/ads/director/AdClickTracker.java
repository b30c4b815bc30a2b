package ads.director;

import app.lifecycle.AppLogger2;

/**
 * Counts clicks on the latest ad impression, so that repeated clicks on one impression can be
 * caught.
 */
public final class AdClickTracker {
    public static final AppLogger2 logger = new AppLogger2("AdClickTracker");

    /** The impression the count belongs to. */
    public String lastImpressionId;
    public int clickCount;
}
