package rp;

// Facts of one ad event: the scene, the impression id and extra values, as adevent.AdEventInfo.
public class AdEventInfo extends adevent.AdEventInfo {
    public AdEventInfo(String scene, String impressionId, Object extras) {
        super(scene, impressionId, extras);
    }
}
