package adstate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Tracks an ad's state: whether it was clicked, expired, finished, shown, failed or destroyed, and
 * whether it is active.
 */
public class AdStateTracker {
    public final AtomicBoolean clicked = new AtomicBoolean();
    public final AtomicBoolean expired = new AtomicBoolean();
    public final AtomicBoolean finished = new AtomicBoolean();
    public final AtomicBoolean active = new AtomicBoolean();
    public final AtomicBoolean destroyed = new AtomicBoolean();
    public final AtomicBoolean shown = new AtomicBoolean();
    public final AtomicBoolean failed = new AtomicBoolean();
    public final List<AdStateEvent> events = new ArrayList<>();

    public synchronized void track(AdStateEvent event) {
        events.add(event);
    }

    /** Sets whether the ad is active; true when that changed it. */
    public boolean updateActive(boolean isActive) {
        return active.compareAndSet(!isActive, isActive);
    }

    /** Marks the ad shown; true only the first time. */
    public boolean markShown() {
        return shown.compareAndSet(false, true);
    }

    /** Marks that showing failed, leaving shown as given; true only for the first failure. */
    public boolean markFailed(boolean isShown) {
        shown.set(isShown);
        return failed.compareAndSet(false, true);
    }
}
