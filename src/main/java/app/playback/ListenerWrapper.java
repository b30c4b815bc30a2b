package app.playback;

/**
 * Player events as a listener receives them.
 */
public final class ListenerWrapper {
    public final EventFlags flags;

    public ListenerWrapper(EventFlags flags) {
        this.flags = flags;
    }

    public boolean contains(int event) {
        return flags.contains(event);
    }
}
