// Stand-in for the HyBid (Verve/PubNative) SDK (not served here): called members only.
package net.pubnative.lite.sdk;

/**
 * Device facts the SDK reports; here only the advertising id result is kept.
 */
public class DeviceInfo {
    public String advertisingId;
    public boolean limitTracking;

    public static void a(DeviceInfo info, String advertisingId, Boolean limitTracking) {
        info.advertisingId = advertisingId;
        info.limitTracking = limitTracking != null && limitTracking;
    }
}
