/*
 * Adapter that hands its loaded native ad to a NativeAdRenderer.
 */
package app.ads4;

public interface NativeAdAdapter extends AdAdapter {
    void showNativeAd(NativeAdRenderer adContext);
}
