package player;

import com.telrazo.view.VideoThumbnailView;

import drama.DramaInfo;

/**
 * Told when a thumbnail is acted on.
 */
public interface ThumbnailCallback {
    void onPlayClicked();

    void onBindThumbnail(VideoThumbnailView view, DramaInfo drama, int index, int position);
}
