package request;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;

import engine.GraphicsLayerState;

/**
 * Told when an image request finishes: the loaded resource, or why it failed. As a Glide request
 * listener it lets Glide go on to set the resource or the error drawable.
 */
public interface RequestListener<T> extends com.bumptech.glide.request.RequestListener<T> {
    void onResourceReady(T resource);

    void onLoadFailed(GraphicsLayerState e);

    @Override
    default boolean onLoadFailed(GlideException e, Object model, Target<T> target, boolean isFirstResource) {
        onLoadFailed(new GraphicsLayerState(e == null ? "Load failed: " + model : e.getMessage(), e));
        return false;
    }

    @Override
    default boolean onResourceReady(T resource, Object model, Target<T> target, DataSource dataSource, boolean isFirstResource) {
        onResourceReady(resource);
        return false;
    }
}
