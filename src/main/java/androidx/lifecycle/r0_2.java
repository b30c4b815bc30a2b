package androidx.lifecycle;

import android.graphics.RenderNode;

/** RenderNode calls of the blur, kept in one helper (RenderNode exists from API 29). */
public final class r0_2 {
    private r0_2() {
    }

    /** A new render node for the blurred content. */
    public static RenderNode y() {
        return new RenderNode("BlurViewNode");
    }

    public static boolean z(RenderNode node, float translationX) {
        return node.setTranslationX(translationX);
    }

    public static boolean B(RenderNode node, float translationY) {
        return node.setTranslationY(translationY);
    }
}
