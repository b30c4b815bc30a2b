package app.focus;

/** Decides whether a focus target may take focus. */
public interface FocusCallbacks {
    /** Lets every target take focus. */
    FocusCallbacks DEFAULT = target -> true;

    boolean canFocus(FocusTarget target);
}
