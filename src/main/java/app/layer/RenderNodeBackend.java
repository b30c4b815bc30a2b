package app.layer;

import android.graphics.RenderNode;

/** Layer backend on a RenderNode (API 29 and up). */
public class RenderNodeBackend implements LayerBackend {
    public final RenderNode renderNode = new RenderNode("graphicsLayer");

    @Override
    public void discard() {
        renderNode.discardDisplayList();
    }
}
