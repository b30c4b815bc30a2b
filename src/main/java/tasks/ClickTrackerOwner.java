package tasks;

/** Owns the queue ad click trackers are put on. */
public class ClickTrackerOwner {
    public final Object queue;

    public ClickTrackerOwner(Object queue) {
        this.queue = queue;
    }
}
