package app.allocator;

import androidx.media3.exoplayer.source.h1_2;

public interface Allocator {
    Allocation2 allocate();

    void release(Allocation2 allocation);

    int getIndividualAllocationLength();

    void setSourceCallback(h1_2 callback);

    void trim();
}
