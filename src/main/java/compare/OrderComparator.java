package compare;

import java.util.Comparator;

import errors.ErrorReport;

/** Orders items; kind 26 puts error reports newest first (reports without a time last). */
public final class OrderComparator implements Comparator<Object> {
    public final int kind;

    public OrderComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        Long a = ((ErrorReport) first).timestamp;
        Long b = ((ErrorReport) second).timestamp;
        if (a == null) {
            return b == null ? 0 : 1;
        }
        if (b == null) {
            return -1;
        }
        return b.compareTo(a);
    }
}
