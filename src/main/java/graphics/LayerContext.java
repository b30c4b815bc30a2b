package graphics;

import app.layer.GraphicsLayer;

// Gives out drawing layers and takes them back.
public interface LayerContext {
    GraphicsLayer getOrCreateResource();

    void releaseResource(GraphicsLayer layer);
}
