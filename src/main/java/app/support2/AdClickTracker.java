package app.support2;

/**
 * A queued ad-click report.
 */
public final class AdClickTracker {
    public final String adUnitId;
    public final String scene;

    public AdClickTracker(String adUnitId, String scene) {
        this.adUnitId = adUnitId;
        this.scene = scene;
    }
}
