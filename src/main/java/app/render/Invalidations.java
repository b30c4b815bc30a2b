package app.render;

import app.modifier.UiElementNode;

/** Marks a node's layout node for a new measure, semantics or draw pass. */
public final class Invalidations {
    private Invalidations() {
    }

    public static void invalidateMeasurement(UiElementNode node) {
        TreeNode layoutNode = NodeTraversal.layoutNodeOf(node);
        if (layoutNode != null) {
            layoutNode.measurePending = true;
        }
    }

    public static void invalidateSemantics(UiElementNode node) {
        TreeNode layoutNode = NodeTraversal.layoutNodeOf(node);
        if (layoutNode != null) {
            layoutNode.semanticsInvalid = true;
        }
    }

    public static void invalidateDraw(UiElementNode node) {
        TreeNode layoutNode = NodeTraversal.layoutNodeOf(node);
        if (layoutNode != null) {
            layoutNode.drawInvalid = true;
        }
    }
}
