package video;

/**
 * Handles a VAST creative that failed.
 */
public interface BrokenCreativeHandler {
}
