package app.layerhost;

// Something that holds the drawing layers of a host view.
public interface LayerContainer {
}
