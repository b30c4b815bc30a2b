package adinfo;

/** What an ad event reports: the ad unit (or test tag), the scene and the impression id. */
public final class AdInfo {
    public final String adUnitId;
    public final String scene;
    public final String impressionId;

    public AdInfo(String adUnitId, String scene, String impressionId) {
        this.adUnitId = adUnitId;
        this.scene = scene;
        this.impressionId = impressionId;
    }
}
