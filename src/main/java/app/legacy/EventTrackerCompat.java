package app.legacy;

/**
 * The event tracker used below API 28; kind selects its role.
 */
public final class EventTrackerCompat {
    public final int kind;

    public EventTrackerCompat(int kind) {
        this.kind = kind;
    }
}
