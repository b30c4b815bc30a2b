/*
 * Immutable entry for one buffered ad: its price (null when unknown) and the elapsedRealtime
 * moment it was stored, which AdPreloader uses for expiry and ranking.
 */
package preload;

import adcore.NativeAdHolder;

/**
 * Represents a single preloaded ad awaiting consumption.
 */
public final class PreloadedAd {
    public final NativeAdHolder ad;
    public final Double price;
    public final long timestamp;

    public PreloadedAd(NativeAdHolder ad, Double price, long timestamp) {
        this.ad = ad;
        this.price = price;
        this.timestamp = timestamp;
    }
}
