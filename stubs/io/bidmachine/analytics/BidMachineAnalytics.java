// Stand-in for the BidMachine SDK (not served here): called members only.
package io.bidmachine.analytics;

import android.content.Context;

public final class BidMachineAnalytics {
    public static volatile AnalyticsConfig config;

    private BidMachineAnalytics() {
    }

    public static void configure(Context context, AnalyticsConfig analyticsConfig) {
        config = analyticsConfig;
    }
}
