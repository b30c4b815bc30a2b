package lm;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * List helpers: A maps each element through the function, k gives the first element and l the last.
 */
public final class c2_2 {
    public static List<Object> A(List<?> list, Function<Object, Object> function) {
        List<Object> result = new ArrayList<>(list.size());
        for (Object item : list) {
            result.add(function.apply(item));
        }
        return result;
    }

    /** The first element, or defaultValue for an empty list. */
    public static Object k(List<?> list, Object defaultValue) {
        return list.isEmpty() ? defaultValue : list.get(0);
    }

    /** The last element; an empty list throws. */
    public static Object l(List<?> list) {
        if (list.isEmpty()) {
            throw new java.util.NoSuchElementException();
        }
        return list.get(list.size() - 1);
    }
}
