// Stand-in for the BidMachine SDK (not served here): called members only.
package io.bidmachine.analytics;

public final class AnalyticsConfig {
    public final String sessionId;
    public final Object monitors;
    public final Object readers;
    public final Object bpk;
    public final Object extras;

    public AnalyticsConfig(String sessionId, Object monitors, Object readers, Object bpk, Object extras) {
        this.sessionId = sessionId;
        this.monitors = monitors;
        this.readers = readers;
        this.bpk = bpk;
        this.extras = extras;
    }
}
