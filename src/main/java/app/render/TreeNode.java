package app.render;

import java.util.ArrayList;
import java.util.List;

import app.collection.ObjectVector;
import app.modifier.UiElementNode;

/**
 * A node of the layout tree: its children, its coordinator chain, the head of its element chain,
 * the owner view it is attached to, and its layout state.
 */
public class TreeNode {
    public final ObjectVector<TreeNode> children = new ObjectVector<>(new Object[16]);
    public final NodeChain chain = new NodeChain();
    public final LayoutState layoutState = new LayoutState(this);
    public UiElementNode head;
    public Object owner;
    public boolean measurePending;
    public boolean semanticsInvalid;
    public boolean drawInvalid;

    public ObjectVector<TreeNode> childVector() {
        return children;
    }

    public List<TreeNode> childList() {
        ArrayList<TreeNode> list = new ArrayList<>(children.size);
        for (int i = 0; i < children.size; i++) {
            list.add(children.get(i));
        }
        return list;
    }
}
