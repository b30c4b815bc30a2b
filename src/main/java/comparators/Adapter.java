package comparators;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders map entries by key, null keys first; kind 3 is the adapter-status order.
 */
public final class Adapter implements Comparator<Map.Entry<String, ?>> {
    public final int kind;

    public Adapter(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Map.Entry<String, ?> a, Map.Entry<String, ?> b) {
        String left = a.getKey();
        String right = b.getKey();
        if (left == null) {
            return right == null ? 0 : -1;
        }
        if (right == null) {
            return 1;
        }
        return left.compareTo(right);
    }
}
