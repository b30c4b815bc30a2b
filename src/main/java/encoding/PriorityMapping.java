package encoding;

import delivery.EventPriority;

/**
 * Stores event priorities as numbers: the enum's position.
 */
public final class PriorityMapping {
    private PriorityMapping() {
    }

    public static int toValue(EventPriority priority) {
        return priority.ordinal();
    }

    public static EventPriority fromValue(int value) {
        return EventPriority.values()[value];
    }
}
