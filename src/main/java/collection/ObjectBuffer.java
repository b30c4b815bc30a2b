package collection;

import java.util.Arrays;

// A growable array of objects; content may be longer than size.
public final class ObjectBuffer {
    public Object[] content;
    public int size;

    public ObjectBuffer(int initialCapacity) {
        content = initialCapacity == 0 ? EmptyArrays.OBJECTS : new Object[initialCapacity];
    }

    public void add(Object element) {
        if (size == content.length) {
            content = Arrays.copyOf(content, Math.max(1, size * 2));
        }
        content[size++] = element;
    }

    public void clear() {
        Arrays.fill(content, 0, size, null);
        size = 0;
    }
}
