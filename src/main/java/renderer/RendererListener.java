package renderer;

/** Marker of the listeners that take a renderer's output or events. */
public interface RendererListener {
}
