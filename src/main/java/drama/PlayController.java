package drama;

/**
 * Playback controller of a player screen.
 */
public interface PlayController {
    void handleThumbnailClick();
}
