// Stand-in for the Adjust SDK (not served here): called members only.
package com.adjust.sdk;

/** An event to track, by its event token, with optional revenue. */
public class AdjustEvent {
    public final String eventToken;
    public Double revenue;
    public String currency;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    public void setRevenue(double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }
}
