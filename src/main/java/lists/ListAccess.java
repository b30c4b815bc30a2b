package lists;

import java.util.List;

public final class ListAccess {
    private ListAccess() {}

    /** The element count places before the end: fromEnd(1, list) is the last element. */
    public static Object fromEnd(int count, List<?> list) {
        return list.get(list.size() - count);
    }
}
