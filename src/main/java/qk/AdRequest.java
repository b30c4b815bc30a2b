package qk;

// A request for an ad of one ad unit.
public class AdRequest implements adcore.NativeAdLoaderCallbacks {
    public final String adUnitId;

    public AdRequest(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
