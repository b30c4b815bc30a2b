package player;

import com.telrazo.view.VideoThumbnailView;

import app.model.DramaItem;

/**
 * Told when a thumbnail is acted on.
 */
public interface ThumbnailCallback {
    void onPlayClicked();

    void onBindThumbnail(VideoThumbnailView view, DramaItem drama, int placeholderResId, int position);
}
