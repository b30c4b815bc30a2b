// Stand-in for the HyBid (Verve/PubNative) SDK (not served here): called members only.
package net.pubnative.lite.sdk.analytics.tracker;

/**
 * A tracked URL hit.
 */
public class ReportingTracker {
    public String type;
    public String url;
}
