// Stand-in for the BidMachine SDK (not served here): called members only.
package io.bidmachine;

/** Where an ad is placed: its format and placement id. */
public class AdPlacementConfig {
    public final AdsFormat adsFormat;
    public final String placementId;

    public AdPlacementConfig(AdsFormat adsFormat, String placementId) {
        this.adsFormat = adsFormat;
        this.placementId = placementId;
    }
}
