package lists;

import java.util.ArrayList;
import java.util.List;

import mappers.ValueMapper;

public final class ListTransforms {
    private ListTransforms() {}

    /** A new list with function applied to each element, in order. */
    public static List<Object> transform(List<?> list, ValueMapper function) {
        ArrayList<Object> result = new ArrayList<>(list.size());
        for (Object element : list) {
            result.add(function.apply(element));
        }
        return result;
    }
}
