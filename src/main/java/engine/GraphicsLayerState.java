package engine;

/** Why an image load failed. */
public class GraphicsLayerState extends Exception {
    public GraphicsLayerState(String message) {
        super(message);
    }

    public GraphicsLayerState(String message, Throwable cause) {
        super(message, cause);
    }
}
