package state;

import java.util.LinkedHashSet;

// Named state groups, guarded by one lock.
public class StateGroups {
    public final Object lock = new Object();
    public final LinkedHashSet<String> groups = new LinkedHashSet<>();

    public void add(String group) {
        synchronized (lock) {
            groups.add(group);
        }
    }
}
