package app.core;

import java.io.IOException;
import java.security.MessageDigest;

/** An interface for data structures that support batched hashing. */
public interface DigestBatch {

    /** Returns the size of the data. */
    long size();

    /**
     * Feeds data into the given digests.
     *
     * @param elems An array of digest accumulators ({@code MessageDigest}).
     */
    void update(MessageDigest[] elems, long chunkIndex, int subBatchIndex)
            throws IOException;
}
