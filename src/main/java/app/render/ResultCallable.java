package app.render;

import java.util.Comparator;
import java.util.TreeSet;

/** The layout nodes waiting for a pass, kept sorted by the given comparator (depth first). */
public final class ResultCallable extends TreeSet<DelegatingNode> {
    public ResultCallable(Comparator<DelegatingNode> comparator) {
        super(comparator);
    }
}
