package effects;

import android.graphics.RenderEffect;
import android.graphics.RenderNode;

/** Sets a render effect (such as a blur) on a render node. */
public final class RenderEffectApplier {
    private RenderEffectApplier() {
    }

    public static void apply(RenderNode node, RenderEffect effect) {
        node.setRenderEffect(effect);
    }
}
