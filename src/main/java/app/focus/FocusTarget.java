package app.focus;

/** A node that can hold focus. */
public interface FocusTarget {
    State getFocusState();

    /** Moves focus on from this target in the given direction; true if it moved. */
    boolean moveFocus(int direction);

    /** Takes focus for a move in the given direction; true if it was taken. */
    boolean requestFocus(int direction);

    interface State {
        boolean isFocused();
    }
}
