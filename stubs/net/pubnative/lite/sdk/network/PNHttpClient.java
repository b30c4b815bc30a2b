// Stand-in for the HyBid (Verve/PubNative) SDK (not served here): called members only.
package net.pubnative.lite.sdk.network;

/**
 * HTTP client of the SDK; a pending request is dropped (nothing is sent here).
 */
public class PNHttpClient {
    public static void a(PendingRequest request) {
        request.cancelled = true;
    }
}
