/*
 * A Glide request listener that does nothing on success and logs load failures under the shared
 * CoreUiUtils logger.
 */
package app.ui.thumbnail;

import android.graphics.drawable.Drawable;

import request.RequestListener;

import engine.GraphicsLayerState;

public final class ThumbnailErrorLogger implements RequestListener<Drawable> {
    @Override
    public void onResourceReady(Drawable resource) {
    }

    @Override
    public void onLoadFailed(GraphicsLayerState e) {
        // The exception alone carries the failure detail.
        CoreUiUtils.logger.error(null, e);
    }
}
