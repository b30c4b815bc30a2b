// Stand-in for the HyBid (Verve/PubNative) SDK (not served here): called members only.
package net.pubnative.lite.sdk.network;

/**
 * A request waiting for the network.
 */
public class PendingRequest {
    public String url;
    public boolean cancelled;
}
