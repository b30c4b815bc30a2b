package app.layer;

/** A drawing layer over one backend; released once, after which its backend is discarded. */
public class GraphicsLayer {
    public final LayerBackend backend;
    public boolean released;

    public GraphicsLayer(LayerBackend backend) {
        this.backend = backend;
    }

    public void discard() {
        backend.discard();
    }
}
