package app.render;

import java.util.LinkedHashSet;

/**
 * A set of layout nodes waiting for a pass, each held once.
 */
public final class j2_2 {
    private final LinkedHashSet<Object> nodes = new LinkedHashSet<>();

    public boolean add(Object node) {
        return nodes.add(node);
    }

    public boolean remove(Object node) {
        return nodes.remove(node);
    }

    public boolean isEmpty() {
        return nodes.isEmpty();
    }
}
