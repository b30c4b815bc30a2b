package media;

import java.util.Arrays;

/** A growable list of ints. */
public class IntCollection {
    private int[] values;
    private int size;

    public IntCollection(int initialCapacity) {
        values = new int[Math.max(initialCapacity, 4)];
    }

    public void add(int value) {
        if (size == values.length) {
            values = Arrays.copyOf(values, size * 2);
        }
        values[size++] = value;
    }

    public boolean contains(int value) {
        for (int i = 0; i < size; i++) {
            if (values[i] == value) {
                return true;
            }
        }
        return false;
    }

    public int get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException();
        }
        return values[index];
    }

    public int size() {
        return size;
    }
}
