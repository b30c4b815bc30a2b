package adevent;

/** Scene, impression id and extra data reported with an ad event. */
public final class AdEventInfo {
    public final String scene;
    public final String impressionId;
    public final Object extra;

    public AdEventInfo(String scene, String impressionId, Object extra) {
        this.scene = scene;
        this.impressionId = impressionId;
        this.extra = extra;
    }
}
