// Stand-in for the HyBid (Verve/PubNative) SDK (not served here): called members only.
package net.pubnative.lite.sdk.analytics;

import net.pubnative.lite.sdk.analytics.tracker.ReportingTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects analytics events and trackers locally; nothing is sent.
 */
public class ReportingController {
    public final List<ReportingEvent> events = new ArrayList<>();
    public final List<ReportingTracker> trackers = new ArrayList<>();

    public static void a(ReportingController controller, ReportingTracker tracker) {
        synchronized (controller.trackers) {
            controller.trackers.add(tracker);
        }
    }

    public static void b(ReportingController controller, ReportingEvent event) {
        synchronized (controller.events) {
            controller.events.add(event);
        }
    }
}
