package stats;

/** The app's analytics tracker; the application registers its log tag at start. */
public final class AnalyticsTracker {
    private AnalyticsTracker() {
    }
}
