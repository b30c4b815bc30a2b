package primitives;

import java.util.Arrays;

public final class MutableLongArrayList extends LongArrayList {
    public MutableLongArrayList(int capacity) {
        super(capacity);
    }

    public void add(long value) {
        if (count == content.length) {
            content = Arrays.copyOf(content, Math.max(count * 3 / 2, count + 1));
        }
        content[count++] = value;
    }
}
