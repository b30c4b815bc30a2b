package app.ads;

/**
 * Events of a native ad.
 */
public interface NativeAdCallback {
}
