package app.render;

import java.util.Comparator;

/** Orders layout nodes by depth, shallow ones first; nodes at one depth by identity. */
public final class NodeOffsetUtils {
    public static final Comparator<DelegatingNode> comparator = (a, b) -> {
        int byDepth = Integer.compare(a.depth, b.depth);
        return byDepth != 0 ? byDepth : Integer.compare(System.identityHashCode(a), System.identityHashCode(b));
    };

    private NodeOffsetUtils() {
    }
}
