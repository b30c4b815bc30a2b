package app.sorting;

import java.util.Comparator;
import java.util.Map;

/**
 * Comparators by kind; kind 4 sorts map entries by value, largest first.
 */
public final class ListComparator implements Comparator<Object> {
    public final int kind;

    public ListComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        Comparable va = (Comparable) ((Map.Entry) a).getValue();
        Comparable vb = (Comparable) ((Map.Entry) b).getValue();
        return vb.compareTo(va);
    }
}
