package collect;

/** Table sizes for hash sets: a power of two keeping the load at or under one half. */
public final class SetSizing {
    /** The largest table size allowed. */
    public static final int limit = 1 << 30;

    private SetSizing() {
    }

    public static int tableSize(int expectedSize) {
        int size = Math.max(expectedSize, 2);
        int table = Integer.highestOneBit(size - 1) << 1;
        while (table * 0.5 < size) {
            table <<= 1;
        }
        return Math.min(table, limit);
    }
}
