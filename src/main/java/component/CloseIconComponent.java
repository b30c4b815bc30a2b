package component;

/**
 * Converts ad-view errors and broken-creative reports into what the ad's process callback takes.
 */
public final class CloseIconComponent {
    private CloseIconComponent() {
    }

    /** The error the callback is given: the fallback kind, since the view's error has no code of its own. */
    public static <T> T toError(Object error, T fallback) {
        return fallback;
    }

    public static Object toBrokenCreativeParams(Object brokenCreativeEvent) {
        return brokenCreativeEvent;
    }
}
