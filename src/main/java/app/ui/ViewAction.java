package app.ui;

/** Marker of objects that act on a view when the list asks. */
public interface ViewAction {
    void announceContentDescription();
}
