package adstate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/** Tracks an ad's state: whether it was clicked, expired or finished, and whether it is active. */
public class AdStateTracker {
    public final AtomicBoolean clicked = new AtomicBoolean();
    public final AtomicBoolean expired = new AtomicBoolean();
    public final AtomicBoolean finished = new AtomicBoolean();
    public final AtomicBoolean active = new AtomicBoolean();
    public final List<AdStateEvent> events = new ArrayList<>();

    public synchronized void track(AdStateEvent event) {
        events.add(event);
    }

    /** Sets whether the ad is active; true when that changed it. */
    public boolean updateActive(boolean isActive) {
        return active.compareAndSet(!isActive, isActive);
    }
}
