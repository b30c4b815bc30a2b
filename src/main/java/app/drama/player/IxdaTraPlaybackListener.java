/*
 * Listens to playback events for the page at index on behalf of its VideoThumbnailView. A failed
 * play is only logged. When an episode starts playing while the thumbnail view is marked paused,
 * the listener stops the video again through stopVideo with the stored fragment and page item, so
 * a paused page does not keep playing.
 */
package app.drama.player;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.shortplay.api.EpisodeData;
import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.telrazo.view.VideoThumbnailView;

import app.lifecycle.AppLogger2;
import app.ixdatra.ui.PlaybackEventListener;
import app.model.DramaItem;

public final class IxdaTraPlaybackListener extends PlaybackEventListener {
    public final int index;
    public final DramaItem pageCallback;

    public final Fragment fragment;

    public final VideoThumbnailView thumbnailView;

    public IxdaTraPlaybackListener(VideoThumbnailView owner, int index, Fragment fragment, DramaItem pageCallback) {
        this.thumbnailView = owner;
        this.index = index;
        this.fragment = fragment;
        this.pageCallback = pageCallback;
    }

    @Override
    public boolean onPlayFailed(PSSDK.ErrorInfo errorInfo) {
        VideoThumbnailView.logger.error("onPlayFailed, error info: " + errorInfo, null);
        // Returns false after logging, with no other handling here.
        return false;
    }

    @Override
    public void onIxdaTraPlayed(ShortPlay ixdaTra, int videoIndex, EpisodeData episode) {
        AppLogger2 logger = VideoThumbnailView.logger;
        logger.debug("onIxdaTraPlayed, playing drama name: " + ixdaTra.title + ", position: " + index + ", isVideoPaused: " + thumbnailView.isPaused);
        // isPaused is read from the owning view at callback time, so a pause set before playback
        // began is still acted on.
        if (thumbnailView.isPaused) {
            this.thumbnailView.stopVideo(this.fragment, this.pageCallback);
        }
    }
}
