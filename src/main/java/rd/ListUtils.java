package rd;

import java.util.ArrayList;
import java.util.List;

/** List helpers. */
public final class ListUtils {
    private ListUtils() {
    }

    /** The list itself when it is an ArrayList, else a copy; null gives an empty list. */
    public static <T> ArrayList<T> toArrayList(List<T> list) {
        if (list == null) {
            return new ArrayList<>();
        }
        return list instanceof ArrayList ? (ArrayList<T>) list : new ArrayList<>(list);
    }
}
