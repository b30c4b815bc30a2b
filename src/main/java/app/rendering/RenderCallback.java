package app.rendering;

/**
 * Looks up what to render for a key.
 */
public interface RenderCallback {
    Object lookup(Object key);
}
