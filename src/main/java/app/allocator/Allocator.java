/*
 * Declares how Allocation objects of a reported individual length are handed out, returned singly
 * or as a node, and trimmed.
 */
package app.allocator;

import androidx.media3.exoplayer.source.h1_2;
import app.upstream.Allocation;

public interface Allocator {
    Allocation allocate();

    void release(Allocation allocation);

    int getIndividualAllocationLength();

    void release(h1_2 allocationNode);

    void trim();
}
