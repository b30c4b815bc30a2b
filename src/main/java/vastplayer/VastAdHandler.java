package vastplayer;

/** Ends a VAST ad: dismissed, or failed with a playback error. */
public interface VastAdHandler {
    void dismiss();

    void fail(Object error);
}
