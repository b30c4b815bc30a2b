package chunks;

import java.util.Arrays;

/** Sizes, offsets, durations and start times of a media file's chunks. */
public class ChunkIndex {
    public final int length;
    public final int[] sizes;
    public final long[] offsets;
    public final long[] durationsUs;
    public final long[] timesUs;
    public final long durationUs;

    public ChunkIndex(int[] sizes, long[] offsets, long[] durationsUs, long[] timesUs) {
        this.sizes = sizes;
        this.offsets = offsets;
        this.durationsUs = durationsUs;
        this.timesUs = timesUs;
        this.length = sizes.length;
        this.durationUs = length > 0 ? durationsUs[length - 1] + timesUs[length - 1] : 0;
    }

    /** The index of the chunk that holds the time. */
    public int getChunkIndex(long timeUs) {
        int i = Arrays.binarySearch(timesUs, timeUs);
        return i >= 0 ? i : Math.max(0, -i - 2);
    }
}
