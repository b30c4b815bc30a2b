package app.ranges;

import android.util.Range;

import java.util.ArrayList;
import java.util.List;

public final class RangeFactory {
    private RangeFactory() {
    }

    /** Pairs starts[i] with ends[i] into ranges; the shorter array sets the count. */
    public static RangeData create(int[] ends, int[] starts) {
        int count = Math.min(ends.length, starts.length);
        List<Range<Integer>> ranges = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            ranges.add(new Range<>(starts[i], ends[i]));
        }
        return new RangeData(ranges);
    }
}
