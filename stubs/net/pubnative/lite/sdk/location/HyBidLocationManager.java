// Stand-in for the HyBid (Verve/PubNative) SDK (not served here): called members only.
package net.pubnative.lite.sdk.location;

/**
 * Location updates for ad targeting; none are requested here.
 */
public class HyBidLocationManager {
    public boolean updating;

    public void stopLocationUpdates() {
        updating = false;
    }
}
