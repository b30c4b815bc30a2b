package app.render;

/**
 * A node of the layout tree as the depth-sorted sets keep it: whether it is attached and how deep
 * in the tree it sits.
 */
public class DelegatingNode {
    public boolean attached;
    public int depth;

    public boolean isAttached() {
        return attached;
    }
}
