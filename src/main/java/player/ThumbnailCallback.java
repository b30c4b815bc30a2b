package player;

/**
 * Told when a thumbnail is acted on.
 */
public interface ThumbnailCallback {
}
