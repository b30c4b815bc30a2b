package metadata;

/**
 * Marker of a frame-filter role.
 */
public interface FrameFilter {
}
