// Stand-in for the HyBid (Verve/PubNative) SDK (not served here): called members only.
package net.pubnative.lite.sdk.mraid.nativefeature;

/**
 * Native features (calendar, SMS...) MRAID creatives may ask for; a refusal is recorded.
 */
public class MRAIDNativeFeatureProvider {
    public String lastFailureReason;

    public static void b(MRAIDNativeFeatureProvider provider, String reason) {
        provider.lastFailureReason = reason;
    }
}
