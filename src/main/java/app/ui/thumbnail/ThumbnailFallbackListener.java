/*
 * A Glide request listener that logs a failed direct cover load together with the item's id and
 * source. Success is ignored.
 */
package app.ui.thumbnail;

import android.graphics.drawable.Drawable;

import request.RequestListener;

import app.model.DramaItem;

import engine.GraphicsLayerState;

public final class ThumbnailFallbackListener implements RequestListener<Drawable> {

    /**
     * The item is kept only so that its id and source can go into the failure message.
     */
    public final DramaItem request;

    public ThumbnailFallbackListener(DramaItem request) {
        this.request = request;
    }

    @Override
    public void onResourceReady(Drawable resource) {
    }

    @Override
    public void onLoadFailed(GraphicsLayerState e) {
        CoreUiUtils.logger.error("loadCarouselThumbnail > direct load failed, id: " + request.getId() + ", source: " + request.getSource() + ", orientation: VERTICAL, enter fallback", e);
    }


}
