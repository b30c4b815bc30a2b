// Stand-in for the HyBid (Verve/PubNative) SDK (not served here): called members only.
package net.pubnative.lite.sdk.models;

/**
 * Builds ad requests; Callback hears when one is ready.
 */
public class AdRequestFactory {
    public interface Callback {
        void onRequestCreated(AdRequest request);
    }
}
