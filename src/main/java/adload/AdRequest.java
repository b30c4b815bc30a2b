package adload;

/** A request for one ad unit. */
public class AdRequest implements adcore.NativeAdLoaderCallbacks {
    public final String adUnitId;

    public AdRequest(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
