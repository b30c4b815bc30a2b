package primitives;

/**
 * A list of primitive longs: content holds count values.
 */
public abstract class LongArrayList {
    public long[] content;
    public int count;

    protected LongArrayList(int capacity) {
        this.content = new long[capacity];
    }

    public final long get(int index) {
        if (index < 0 || index >= count) {
            throw new IndexOutOfBoundsException("Index " + index + " out of bounds for size " + count);
        }
        return content[index];
    }
}
