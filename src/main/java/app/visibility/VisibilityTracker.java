package app.visibility;

/**
 * Ties something whose visibility depends on the screen state to the screen receiver.
 */
public final class VisibilityTracker {
    /** What is told when the screen turns on or off. */
    public interface Owner {
        void onScreenStateChanged();
    }

    public final Owner owner;

    public VisibilityTracker(Owner owner) {
        this.owner = owner;
    }
}
