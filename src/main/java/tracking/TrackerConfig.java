package tracking;

/**
 * Settings of a tracker: where it sends and how often.
 */
public class TrackerConfig {
    public String endpoint;
    public long intervalMs;
}
