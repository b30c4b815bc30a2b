package app.foundation;

import app.modifier.UiElementNode;

/** A node that requests focus for the first focus target in or below its own node. */
public class FocusRequestingNode {
    public final UiElementNode selfNode;

    public FocusRequestingNode(UiElementNode selfNode) {
        this.selfNode = selfNode;
    }

    public UiElementNode getSelfNode() {
        return selfNode;
    }
}
