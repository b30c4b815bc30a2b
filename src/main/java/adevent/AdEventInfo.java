package adevent;

/** Scene, impression id and extra data reported with an ad event. */
public class AdEventInfo {
    public final String scene;
    public final String impressionId;
    public final Object extras;

    public AdEventInfo(String scene, String impressionId, Object extras) {
        this.scene = scene;
        this.impressionId = impressionId;
        this.extras = extras;
    }
}
