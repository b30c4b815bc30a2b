package app.layer;

/** What draws a graphics layer: a render node, a view, or a container child. */
public interface LayerBackend {
    void discard();
}
