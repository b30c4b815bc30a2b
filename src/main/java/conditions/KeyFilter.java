package conditions;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** The set of keys a condition host accepts. */
public final class KeyFilter {
    private final Set<String> keys;

    public KeyFilter(Set<String> keys) {
        this.keys = keys == null ? Collections.emptySet() : new HashSet<>(keys);
    }

    public boolean contains(String name) {
        return keys.contains(name);
    }
}
