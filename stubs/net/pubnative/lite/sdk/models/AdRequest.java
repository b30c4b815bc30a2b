// Stand-in for the HyBid (Verve/PubNative) SDK (not served here): called members only.
package net.pubnative.lite.sdk.models;

/**
 * An ad request to the HyBid server.
 */
public class AdRequest {
    public String zoneId;
    public String appToken;
}
