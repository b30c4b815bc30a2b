package stream;

/**
 * Marker of a preload role.
 */
public interface PreloadTask {
}
