package rp;

// Facts of one ad event: the ad unit, the session or scene, and extra values.
public class AdEventInfo {
    public final String adUnitId;
    public final String scene;
    public final Object extras;

    public AdEventInfo(String adUnitId, String scene, Object extras) {
        this.adUnitId = adUnitId;
        this.scene = scene;
        this.extras = extras;
    }
}
