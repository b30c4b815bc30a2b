package videoplayer;

/**
 * Marker of a video-player role.
 */
public interface VideoPlayer {
}
