package nativeads;

/** A loaded native ad of one ad unit. */
public class NativeAdUnit {
    public final String adUnitId;

    public NativeAdUnit(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
