package request;

import engine.GraphicsLayerState;

/** Told when an image request finishes: the loaded resource, or why it failed. */
public interface RequestListener<T> {
    void onResourceReady(T resource);

    void onLoadFailed(GraphicsLayerState e);
}
