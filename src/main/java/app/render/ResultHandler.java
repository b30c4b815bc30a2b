package app.render;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One pass delegate of a tree node: its place orders, how the parent used it, whether it is
 * placed, and whether its children's alignment lines need recomputing.
 */
public class ResultHandler {
    public final LayoutState layoutState;
    public int previousOrder = Integer.MAX_VALUE;
    public int order = Integer.MAX_VALUE;
    public ParentUsage usage = ParentUsage.NotUsed;
    public boolean placed;
    public boolean childrenInvalid;
    public boolean childrenStale;
    /** Whether the parent read this node's alignment lines during its layout, now and last time. */
    public boolean usedDuringParentLayout;
    public boolean previousUsedDuringParentLayout;

    public ResultHandler(LayoutState layoutState) {
        this.layoutState = layoutState;
    }

    public NodeCoordinator innerCoordinator() {
        return layoutState.node.chain.inner;
    }

    /** Runs the action on the delegate of the same kind of every child that has one. */
    public void forEachChildOwner(Function1<ResultHandler, Unit> action) {
        TreeNode node = layoutState.node;
        for (int i = 0; i < node.children.size; i++) {
            LayoutState child = node.children.get(i).layoutState;
            ResultHandler delegate = this == layoutState.primaryDelegate ? child.primaryDelegate : child.lookaheadHandler;
            if (delegate != null) {
                action.invoke(delegate);
            }
        }
    }

    /** Marks this node, and the whole subtree under it, as not placed. */
    public void markNotPlaced(boolean inLookahead) {
        placed = false;
        TreeNode node = layoutState.node;
        for (int i = 0; i < node.children.size; i++) {
            LayoutState child = node.children.get(i).layoutState;
            ResultHandler delegate = inLookahead ? child.lookaheadHandler : child.primaryDelegate;
            if (delegate != null) {
                delegate.markNotPlaced(inLookahead);
            }
        }
    }
}
