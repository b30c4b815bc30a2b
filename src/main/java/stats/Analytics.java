package stats;

/** The app's analytics; its log tag is registered by the application. */
public final class Analytics {
    private Analytics() {
    }
}
