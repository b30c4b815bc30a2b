/*
 * Lazily created process-wide holder for one mutable timestamp that starts at zero.
 */
package analytics;

public final class ElapsedTracker {

    public static volatile ElapsedTracker instance;
    public long timestamp;

    public static ElapsedTracker getInstance() {
        // Double-checked locking: the volatile field makes sure a thread that skips the lock sees
        // a fully built instance with timestamp already 0.
        if (instance == null) {
            synchronized (ElapsedTracker.class) {
                if (instance == null) {
                    ElapsedTracker elapsedTracker = new ElapsedTracker();
                    elapsedTracker.timestamp = 0L;
                    instance = elapsedTracker;
                }
            }
        }
        return instance;
    }
}
