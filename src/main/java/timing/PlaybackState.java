package timing;

/** Playback time bookkeeping; flushPending asks for the collected time to be written out. */
public class PlaybackState {
    public volatile boolean flushPending;
}
