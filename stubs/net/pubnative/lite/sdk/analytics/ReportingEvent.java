// Stand-in for the HyBid (Verve/PubNative) SDK (not served here): called members only.
package net.pubnative.lite.sdk.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * One analytics event: its name and values.
 */
public class ReportingEvent {
    public String eventType;
    public final Map<String, Object> values = new HashMap<>();
}
