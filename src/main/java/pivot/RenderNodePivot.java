package pivot;

import android.graphics.RenderNode;

/** Sets a render node's pivot. */
public final class RenderNodePivot {
    private RenderNodePivot() {
    }

    public static boolean setPivotX(RenderNode node, float x) {
        return node.setPivotX(x);
    }

    public static boolean setPivotY(RenderNode node, float y) {
        return node.setPivotY(y);
    }
}
