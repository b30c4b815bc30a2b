package taskqueue;

import java.util.HashSet;
import java.util.Set;

/** The completion sources of tasks still pending, guarded by lock. */
public final class TaskTracker {
    public final Object lock = new Object();
    public final Set<Object> pending = new HashSet<>();
}
