package nativeads;

/** A request for native ads of one ad unit. */
public class NativeAdRequest {
    public final String adUnitId;

    public NativeAdRequest(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
