package render;

import android.graphics.RenderNode;

/** Sets a render node's bounds. */
public final class RenderNodeBounds {
    private RenderNodeBounds() {
    }

    public static void setSize(RenderNode node, int width, int height) {
        node.setPosition(0, 0, width, height);
    }
}
