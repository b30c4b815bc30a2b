package app.graphics;

/**
 * The scope a layer's draw block runs in.
 */
public interface LayerScope {
}
