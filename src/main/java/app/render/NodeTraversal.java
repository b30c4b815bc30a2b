package app.render;

import app.collection.ObjectVector;
import app.modifier.UiElementNode;

/** Walks from element nodes to the layout tree they belong to. */
public final class NodeTraversal {
    private NodeTraversal() {
    }

    /** Pushes the head node of each child of the node's layout node, the last child first. */
    public static void addChildren(ObjectVector<UiElementNode> stack, UiElementNode node) {
        TreeNode layoutNode = layoutNodeOf(node);
        if (layoutNode == null) {
            return;
        }
        for (int i = layoutNode.children.size - 1; i >= 0; i--) {
            UiElementNode head = layoutNode.children.get(i).head;
            if (head != null) {
                stack.add(head);
            }
        }
    }

    /** The top of the stack, removed; null for a missing or empty stack. */
    public static UiElementNode pop(ObjectVector<UiElementNode> stack) {
        if (stack == null || stack.size == 0) {
            return null;
        }
        return stack.removeAt(stack.size - 1);
    }

    /** The owner view the node's layout node is attached to. */
    public static Object ownerOf(UiElementNode node) {
        TreeNode layoutNode = layoutNodeOf(node);
        if (layoutNode == null || layoutNode.owner == null) {
            throw new IllegalStateException("This node does not have an owner.");
        }
        return layoutNode.owner;
    }

    static TreeNode layoutNodeOf(UiElementNode node) {
        return node.layoutNode instanceof TreeNode ? (TreeNode) node.layoutNode : null;
    }
}
