package timing;

/** Counts played milliseconds; every 5 minutes the state is flagged for a flush. */
public class PlaybackTimer {
    /** Holds the current playback state. */
    public static final class StateRef {
        public volatile Object value = new PlaybackState();
    }

    public long elapsedMillis;
    public final StateRef stateRef = new StateRef();
}
