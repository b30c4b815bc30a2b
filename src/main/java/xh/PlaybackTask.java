package xh;

/**
 * A step of playback work.
 */
public interface PlaybackTask {
    void perform();
}
