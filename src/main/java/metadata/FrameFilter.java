package metadata;

/**
 * Picks the metadata frames to keep.
 */
public interface FrameFilter {
    /** Whether the ID3 frame with these id bytes is wanted, for the given ID3 major version. */
    boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
}
