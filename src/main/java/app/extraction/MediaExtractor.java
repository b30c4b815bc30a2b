package app.extraction;

/**
 * Reads one media container format.
 */
public interface MediaExtractor {
    /** Whether the stream starts like this format. */
    boolean sniff(byte[] header);
}
