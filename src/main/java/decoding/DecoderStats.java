package decoding;

/**
 * Counters of a decoder's buffers.
 */
public final class DecoderStats {
    public int decoderInitCount;
    public int decoderReleaseCount;
    public int queuedInputBufferCount;
    public int skippedOutputBuffers;
    public int renderedBuffers;
    public int droppedBuffers;

    public final synchronized void ensureUpdated() {
    }
}
