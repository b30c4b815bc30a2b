package timing;

import java.util.concurrent.atomic.AtomicReference;

/** Counts played milliseconds; every 5 minutes the state is flagged for a flush. */
public class PlaybackTimer {
    public long elapsedMillis;
    public final AtomicReference<Object> stateRef = new AtomicReference<>(new PlaybackState());

    public AtomicReference<Object> getStateRef() {
        return stateRef;
    }
}
