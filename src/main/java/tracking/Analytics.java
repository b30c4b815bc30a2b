package tracking;

/**
 * The app's analytics tracker, once the app has made it.
 */
public final class Analytics {
    public static Object tracker;

    private Analytics() {
    }
}
