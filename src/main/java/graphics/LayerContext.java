package graphics;

import layers.GraphicsLayer;

// Gives out drawing layers and takes them back.
public interface LayerContext {
    GraphicsLayer getOrCreateResource();

    void releaseResource(GraphicsLayer layer);
}
