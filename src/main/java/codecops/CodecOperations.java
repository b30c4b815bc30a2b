package codecops;

/**
 * Marker of the media-codec operations role.
 */
public interface CodecOperations {
}
