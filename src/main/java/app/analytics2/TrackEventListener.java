/*
 * Callback contract for analytics sinks: purchases, user ids and ad revenue are required, while
 * batch delivery defaults to an empty processBatch hook.
 */
package app.analytics2;

import app.revenue.AdRevenueData;

import java.util.ArrayList;

public interface TrackEventListener {
    void trackPurchase(final IapRevenueData data);
    void setUserId(String userId);
    default void onEventsBatch(final ArrayList events) {
        processBatch(events);
    }
    default void processBatch(ArrayList batchList) {
    }
    void trackAdRevenue(AdRevenueData data);
}
