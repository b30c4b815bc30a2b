// Stand-in for the BidMachine SDK (not served here): called members only.
package io.bidmachine;

import java.util.ArrayList;
import java.util.List;

import app.concurrent.DefaultTaskExecutor;

/** The SDK's shared background executor. */
public final class m2_2 {
    private static final DefaultTaskExecutor EXECUTOR = new DefaultTaskExecutor();

    private m2_2() {
    }

    public static DefaultTaskExecutor d() {
        return EXECUTOR;
    }

    /** The ints as an unmodifiable list, in order. */
    public static List<Integer> j(int[] values) {
        ArrayList<Integer> list = new ArrayList<>(values.length);
        for (int value : values) {
            list.add(value);
        }
        return java.util.Collections.unmodifiableList(list);
    }
}
