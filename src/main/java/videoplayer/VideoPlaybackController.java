package videoplayer;

/**
 * Controls a native ad's video: stops it and is told when the full-screen player closes.
 */
public interface VideoPlaybackController {
    void stopPlayback();

    void onPlayerClosed(int position, boolean completed);
}
