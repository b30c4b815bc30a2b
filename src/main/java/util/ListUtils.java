package util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Copies a collection into a list. */
public final class ListUtils {
    private ListUtils() {
    }

    public static <T> List<T> toList(Collection<T> items) {
        return items == null ? new ArrayList<>() : new ArrayList<>(items);
    }
}
