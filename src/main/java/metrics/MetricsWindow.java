package metrics;

/** The time window metrics are collected over: from the last upload up to the end time, in ms. */
public final class MetricsWindow {
    public final long startMs;
    public final long endMs;

    public MetricsWindow(long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }
}
