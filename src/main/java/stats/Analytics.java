package stats;

/** The app's analytics entry point; the application registers its log tag at start. */
public final class Analytics {
    private Analytics() {
    }
}
