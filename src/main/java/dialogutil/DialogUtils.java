package dialogutil;

/** The state of the feedback progress dialog, as last set by its owner. */
public final class DialogUtils {
    public static volatile int state;

    private DialogUtils() {
    }
}
