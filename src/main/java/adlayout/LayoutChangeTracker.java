package adlayout;

/** Keeps the coroutine scope a layout watcher launches in and the job of its latest layout pass. */
public class LayoutChangeTracker {
    public Object scope;
    public Object job;

    public LayoutChangeTracker(Object scope) {
        this.scope = scope;
    }
}
