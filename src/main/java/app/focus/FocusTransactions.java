package app.focus;

/** Focus moves between targets. */
public final class FocusTransactions {
    private FocusTransactions() {
    }

    /** Gives focus to the target if the callbacks allow it. */
    public static boolean requestFocus(FocusTarget target, int direction, FocusCallbacks callbacks) {
        if (!callbacks.canFocus(target)) {
            return false;
        }
        return target.requestFocus(direction);
    }
}
