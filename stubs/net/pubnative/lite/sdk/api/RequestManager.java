// Stand-in for the HyBid (Verve/PubNative) SDK (not served here): called members only.
package net.pubnative.lite.sdk.api;

import net.pubnative.lite.sdk.models.AdRequest;

/**
 * Ad request flow. With no SDK present a created request is not sent; it is marked as no fill.
 */
public class RequestManager {
    public AdRequest lastRequest;
    public boolean noFill;

    public static void a(RequestManager manager, AdRequest request) {
        manager.lastRequest = request;
        manager.noFill = true;
    }
}
