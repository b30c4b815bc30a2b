package app.playerevents;

/**
 * The set of player events delivered together in one callback.
 */
public final class PlayerEvents {
    public final int[] events;

    public PlayerEvents(int[] events) {
        this.events = events;
    }

    public boolean contains(int event) {
        for (int e : events) {
            if (e == event) {
                return true;
            }
        }
        return false;
    }
}
