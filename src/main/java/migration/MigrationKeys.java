package migration;

import java.util.Collections;
import java.util.Set;

public final class MigrationKeys {
    /** Stands for "migrate every key". */
    public static final Set<String> ALL_KEYS = Collections.unmodifiableSet(new java.util.HashSet<>());
}
