package app.render;

/**
 * The layout state of a tree node: the place order handed to the next placed child, the measure
 * pass delegate, and the lookahead delegate when the node takes part in lookahead.
 */
public class LayoutState {
    public final TreeNode node;
    public int nextPlaceOrder;
    public final ResultHandler primaryDelegate;
    public ResultHandler lookaheadHandler;

    public LayoutState(TreeNode node) {
        this.node = node;
        this.primaryDelegate = new ResultHandler(this);
    }

    /** The lookahead delegate, null when the node has no lookahead. */
    public ResultHandler getSecondaryDelegate() {
        return lookaheadHandler;
    }
}
