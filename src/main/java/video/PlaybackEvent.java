package video;

/**
 * A playback event: its type and value.
 */
public final class PlaybackEvent {
    public final int type;
    public final Object value;

    public PlaybackEvent(int type, Object value) {
        this.type = type;
        this.value = value;
    }
}
