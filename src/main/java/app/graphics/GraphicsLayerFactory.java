package app.graphics;

import app.layer.GraphicsLayer;

/**
 * Makes and releases graphics layers.
 */
public interface GraphicsLayerFactory {
    GraphicsLayer createLayer();

    void releaseLayer(GraphicsLayer layer);
}
