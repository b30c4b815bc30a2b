/*
 * Queues values with long timestamps in two parallel arrays used as a circular buffer: head
 * indexes the oldest entry and size counts the entries. add appends at the tail but empties the
 * buffer first when the new timestamp is not strictly greater than the last one, so timestamps
 * always rise from head to tail. When the buffer is full, grow doubles both arrays and rewrites
 * them starting at slot 0. poll removes the oldest value, and pollFor removes every value at or
 * before a timestamp and returns the last one removed. The public entry points add, clear, poll,
 * pollFor and getSize lock on this; grow, removeHead and pollUntil take no lock themselves, and
 * add and pollFor call them while holding it. In the shown code, mode changes only which check
 * call removeHead makes.
 */
package app.core2;

import java.util.Arrays;

/**
 * Circular buffer of values kept in order of increasing timestamp.
 */
public final class RingBuffer {
    /**
     * This is the starting length of both arrays in every mode; grow doubles it each time the
     * buffer fills, giving 10, 20, 40 and so on.
     */
    private static final int DEFAULT_CAPACITY = 10;

    /**
     * This stays in the range 0 to values.length - 1. The tail slot for the next add is (head +
     * size) % values.length.
     */
    public int head;
    public final int mode;
    public int size;
    public Object[] values;
    /**
     * timestamps[i] belongs to values[i], so both arrays always have the same length and are
     * swapped together in grow.
     */
    public long[] timestamps;

    public RingBuffer(int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                timestamps = new long[DEFAULT_CAPACITY];
                values = new Object[DEFAULT_CAPACITY];
                return;
            case 2:
                timestamps = new long[DEFAULT_CAPACITY];
                values = new Object[DEFAULT_CAPACITY];
                return;
            default:
                timestamps = new long[DEFAULT_CAPACITY];
                values = new Object[DEFAULT_CAPACITY];
                return;
        }
    }

    public void add(long timestamp, Object value) {
        int mode = this.mode;
        synchronized (this) {
            switch (mode) {
                case 1: {
                    if (size > 0) {
                        // For example, with head 8, size 4 and length 10, the newest entry is at
                        // (8 + 3) % 10 = 1.
                        int lastIndex = (head + (size - 1)) % values.length;
                        // An equal timestamp also clears the buffer. For example, if the last
                        // entry is 500 and 500 is added, only the new value remains.
                        if (timestamp <= timestamps[lastIndex]) {
                            // Timestamps are out of order, so the buffer is cleared.
                            clear();
                        }
                    }
                    // grow must run before the index is computed, because it can change
                    // values.length and reset head to 0.
                    grow();
                    int index = (head + size) % values.length;
                    timestamps[index] = timestamp;
                    values[index] = value;
                    size++;
                    return;
                }
                case 2: {
                    if (size > 0) {
                        int lastIndex = (head + (size - 1)) % values.length;
                        if (timestamp <= timestamps[lastIndex]) {
                            // Timestamps are out of order, so the buffer is cleared.
                            clear();
                        }
                    }
                    grow();
                    int index = (head + size) % values.length;
                    timestamps[index] = timestamp;
                    values[index] = value;
                    size++;
                    return;
                }
                default: {
                    if (size > 0) {
                        int lastIndex = (head + (size - 1)) % values.length;
                        if (timestamp <= timestamps[lastIndex]) {
                            // Timestamps are out of order, so the buffer is cleared.
                            clear();
                        }
                    }
                    grow();
                    int index = (head + size) % values.length;
                    timestamps[index] = timestamp;
                    values[index] = value;
                    size++;
                    break;
                }
            }
        }
    }

    public void clear() {
        int mode = this.mode;
        synchronized (this) {
            switch (mode) {
                case 1:
                case 2:
                    head = 0;
                    size = 0;
                    // Values are nulled to drop references; old timestamps stay, but only slots
                    // from head through size are ever read.
                    Arrays.fill(values, null);
                    return;
                default:
                    head = 0;
                    size = 0;
                    Arrays.fill(values, null);
                    break;
            }
        }
    }

    /**
     * Without its own lock this relies on the caller, add, holding the lock on this.
     */
    public void grow() {
        switch (mode) {
            case 1:
            case 2: {
                if (size >= values.length) {
                    int capacity = values.length * 2;
                    long[] newTimestamps = new long[capacity];
                    Object[] newValues = new Object[capacity];
                    // For example, a full buffer of length 10 with head 3 copies slots 3 to 9 to
                    // slots 0 to 6, then slots 0 to 2 to slots 7 to 9. Head becomes 0 and the next
                    // add writes slot 10.
                    int length = values.length - head;
                    System.arraycopy(timestamps, head, newTimestamps, 0, length);
                    System.arraycopy(values, head, newValues, 0, length);
                    // When head is already 0, the first copy covers every slot and the wrapped
                    // part is empty.
                    if (head > 0) {
                        System.arraycopy(timestamps, 0, newTimestamps, length, head);
                        System.arraycopy(values, 0, newValues, length, head);
                    }
                    timestamps = newTimestamps;
                    values = newValues;
                    head = 0;
                }
                return;
            }
            default: {
                if (size >= values.length) {
                    int capacity = values.length * 2;
                    long[] newTimestamps = new long[capacity];
                    Object[] newValues = new Object[capacity];
                    int length = values.length - head;
                    System.arraycopy(timestamps, head, newTimestamps, 0, length);
                    System.arraycopy(values, head, newValues, 0, length);
                    if (head > 0) {
                        System.arraycopy(timestamps, 0, newTimestamps, length, head);
                        System.arraycopy(values, 0, newValues, length, head);
                    }
                    timestamps = newTimestamps;
                    values = newValues;
                    head = 0;
                }
                return;
            }
        }
    }

    /**
     * Removes values from the head of the buffer up to the specified {@code timestamp} and
     * returns the last value removed.
     *
     * <p>If {@code includeExactMatch} is set, no value with a timestamp later than
     * {@code timestamp} is removed. Otherwise a later head value is also removed while it is
     * closer to {@code timestamp} than the value removed before it.
     *
     * @param timestamp The timestamp for which returned value should be the closest to.
     * @return The last value removed, or {@code null} if no value was removed.
     */
    public Object pollUntil(long timestamp, boolean includeExactMatch) {
        Object result = null;
        // Starting at Long.MAX_VALUE means the first head value is removed even if it is later
        // than timestamp, unless includeExactMatch is set.
        long bestDiff = Long.MAX_VALUE;
        while (size > 0) {
            long diff = timestamp - timestamps[head];
            // Take entries 100, 200 and 300 with a query of 250. With the flag set, 100 and 200
            // are removed and 200 is returned. Without it, 300 stays because its distance of 50
            // ties with the 50 of 200. A query of 260 instead also removes and returns 300, which
            // is only 40 away.
            if (diff < 0L && (includeExactMatch || -diff >= bestDiff)) {
                break;
            }
            result = removeHead();
            // bestDiff keeps its sign. After a later value is removed it is negative, so any
            // further later value stops the loop.
            bestDiff = diff;
        }
        return result;
    }

    public Object poll() {
        int mode = this.mode;
        synchronized (this) {
            switch (mode) {
                case 0:
                    // An empty buffer returns null here instead of reaching removeHead's size
                    // check.
                    return size == 0 ? null : removeHead();
                default:
                    return size == 0 ? null : removeHead();
            }
        }
    }

    /**
     * The flag is always true here, so values later than timestamp are never removed; the result
     * is null when the buffer is empty or the oldest value is already later.
     */
    public Object pollFor(long timestamp) {
        int mode = this.mode;
        synchronized (this) {
            switch (mode) {
                case 0:
                    return pollUntil(timestamp, true);
                default:
                    return pollUntil(timestamp, true);
            }
        }
    }

    /**
     * Each mode passes size > 0 to a check before reading; apart from that check call, all
     * branches are identical.
     */
    public Object removeHead() {
        switch (mode) {
            case 0: {
                com.bumptech.glide.g_2.x(size > 0);
                Object value = values[head];
                // The slot is nulled so that the buffer does not keep the removed value alive.
                values[head] = null;
                // Head wraps around; for example, head 9 with length 10 becomes 0.
                head = (head + 1) % values.length;
                size--;
                return value;
            }
            case 1: {
                app.base.Checks.checkState(size > 0);
                Object value = values[head];
                values[head] = null;
                head = (head + 1) % values.length;
                size--;
                return value;
            }
            default: {
                app.base.Checks.checkState(size > 0);
                Object value = values[head];
                values[head] = null;
                head = (head + 1) % values.length;
                size--;
                return value;
            }
        }
    }

    /**
     * Reads size under the same lock as add and poll, so the count is never taken in the middle of
     * one of those updates.
     */
    public int getSize() {
        int mode = this.mode;
        synchronized (this) {
            switch (mode) {
                case 0:
                    return size;
                default:
                    return size;
            }
        }
    }
}
