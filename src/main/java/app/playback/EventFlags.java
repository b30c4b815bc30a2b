package app.playback;

/**
 * The set of player events that happened together, as bit flags.
 */
public final class EventFlags {
    public final int flags;

    public EventFlags(int flags) {
        this.flags = flags;
    }

    public boolean contains(int event) {
        return (flags & (1 << event)) != 0;
    }
}
