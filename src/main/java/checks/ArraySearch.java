package checks;

import java.util.Arrays;

// Binary searches in sorted long arrays.
public final class ArraySearch {
    private ArraySearch() {
    }

    // Index of the last element <= value; -1 when there is none, or 0 when stayInBounds is set.
    public static int floorIndex(long[] array, long value, boolean stayInBounds) {
        int index = Arrays.binarySearch(array, value);
        if (index < 0) {
            index = -(index + 2);
        } else {
            while (index + 1 < array.length && array[index + 1] == value) {
                index++;
            }
        }
        return stayInBounds ? Math.max(0, index) : index;
    }

    // Index of the first element > value (>= when inclusive); array.length when there is none.
    public static int ceilIndex(long[] array, long value, boolean inclusive) {
        int index = Arrays.binarySearch(array, value);
        if (index < 0) {
            return -(index + 1);
        }
        if (inclusive) {
            while (index > 0 && array[index - 1] == value) {
                index--;
            }
            return index;
        }
        while (index < array.length && array[index] == value) {
            index++;
        }
        return index;
    }
}
