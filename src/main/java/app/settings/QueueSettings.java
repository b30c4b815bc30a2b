package app.settings;

/** Rate limits of the report queue: its capacity, refill rate and refill interval. */
public final class QueueSettings {
    public final double capacity;
    public final double refillRate;
    public final long intervalSeconds;

    public QueueSettings(double capacity, double refillRate, long intervalSeconds) {
        this.capacity = capacity;
        this.refillRate = refillRate;
        this.intervalSeconds = intervalSeconds;
    }
}
