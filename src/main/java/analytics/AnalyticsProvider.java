package analytics;

/** The analytics component other parts log conversion events through, when it is present. */
public interface AnalyticsProvider {
}
