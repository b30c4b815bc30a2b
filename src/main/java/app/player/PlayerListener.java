/*
 * Callback contract for player, loading, track, metadata, error and video-size events. Only
 * onLoadCanceled and onLoadStarted are abstract. Every other method defaults to doing nothing, so
 * implementers override just the events they need.
 */
package app.player;

import androidx.media3.exoplayer.source.MediaLoadData;

import app.decoder.DecoderEvaluation;

import androidx.media3.common.Metadata;

import app.playerevents.PlayerEvents;

import app.savedstate2.Player;
import app.savedstate2.PlayerError;
import app.savedstate2.VideoSize;

public interface PlayerListener {
    /**
     * With onLoadStarted, this is one of only two methods without a default body. Every
     * implementation must define both, even if they are empty.
     */
    void onLoadCanceled(PlayerPositionInfo playerPositionInfo, int index, long start, long end);

    void onLoadStarted(PlayerPositionInfo playerPositionInfo, MediaLoadData loadData);

    default void onLoadCompleted(MediaLoadData loadData) {
    }

    /**
     * ListenerEventInvoker calls this with its stored reason and position. The empty default means
     * listeners that don't override it ignore the event.
     */
    default void onDiscontinuityPosition(int reason, long position) {
    }

    default void onTrackSelection(Player player, PlayerEvents events) {
    }

    default void onMetadata(Metadata metadata) {
    }

    default void onAudioInputFormat(androidx.media3.common.Format format, DecoderEvaluation evaluation) {
    }

    default void onPlayerError(PlayerError playbackException) {
    }

    default void onPositionDiscontinuity(int reason) {
    }

    default void onVideoSizeChanged(VideoSize videoSize) {
    }

    default void onEvents(media.PlayerHandle player, events.EventBatch events) {
    }

    default void onPositionEvent(PlayerPositionInfo playerPositionInfo, androidx.media3.exoplayer.source.d0_2 loadData) {
    }

    default void onMediaChanged(androidx.media3.common.b_2 format, decoding.DecoderStats decoderStats) {
    }
}
