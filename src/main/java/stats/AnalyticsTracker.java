package stats;

/** The app's analytics tracker; its log tag is registered by the application. */
public final class AnalyticsTracker {
    private AnalyticsTracker() {
    }
}
