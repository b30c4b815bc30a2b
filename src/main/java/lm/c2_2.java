package lm;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * List helpers: A maps each element through the function.
 */
public final class c2_2 {
    public static List<Object> A(List<?> list, Function<Object, Object> function) {
        List<Object> result = new ArrayList<>(list.size());
        for (Object item : list) {
            result.add(function.apply(item));
        }
        return result;
    }
}
