/*
 * Turns player callbacks into the controller's playback events for its current item. Buffering
 * reports onBuffering and may count a lag; ready clears the retry count and restarts the update
 * task. Ended reports onEnded only when the playing media matches the item. Errors with code 4006
 * re-prepare up to three times; others reset state and go to handleError. onRenderedFirstFrame
 * sets the preparing flag that lag counting needs. All handlers except the track and size logs
 * return early when currentItem is null.
 */
package app.player.listeners;

import android.os.SystemClock;
import android.text.TextUtils;

import app.adsdk.AdSdkUtils;
import app.allocator.BandwidthEstimator;
import app.lifecycle.AppLogger2;
import app.savedstate2.MediaSource;
import app.savedstate2.PlaybackError;
import app.savedstate2.PlayerListener;
import app.savedstate2.TrackSet;
import app.savedstate2.VideoDimensions;
import app.selfdata.PlayInfo;

public final class PlaybackStateListener implements PlayerListener {

    public final PlayerController owner;

    public PlaybackStateListener(PlayerController owner) {
        this.owner = owner;
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        PlayerController controller = this.owner;
        if (controller.currentItem == null) return;

        AppLogger2 logger = PlayerController.logger;
        logger.debug("[player] playback state changed: " + playbackState
                + ", ep=" + controller.currentItem.getVersion());

        if (playbackState == 2) {
            // 缓冲中
            if (controller.currentItem != null && controller.playbackCallback != null) {
                controller.playbackCallback.onBuffering(controller.currentItem);
            }
            // Lags are counted only after onRenderedFirstFrame has set preparing and once a start
            // time is recorded.
            if (controller.preparing && controller.playStartMs > 0) {
                long elapsed = SystemClock.elapsedRealtime() - controller.playStartMs;
                // Example: playStartMs 10000 and now 10600 gives 600, so nothing is counted. At
                // 12000 the gap is 2000 and the seek check runs next.
                if (elapsed >= 1000) {
                    // seek 后 1 秒内的缓冲不计为卡顿
                    if (controller.seekRealtimeMs <= 0
                            || SystemClock.elapsedRealtime() - controller.seekRealtimeMs >= 1000) {
                        // This class only increments errorCount, and the running total is handed
                        // to onLagging.
                        controller.errorCount++;
                        logger.debug("on lagging, times:" + controller.errorCount);
                        if (controller.currentItem != null && controller.playbackCallback != null) {
                            controller.playbackCallback.onLagging(controller.currentItem, controller.errorCount);
                        }
                    }
                }
            }
        } else if (playbackState == 3) {
            // 就绪
            controller.retryCount = 0;
            // The reset just above gives the 4006 retry budget back each time playback becomes
            // ready again.
            controller.cancelPendingUpdates();
            controller.handler.post(controller.updateTask);
        } else if (playbackState == 4) {
            // 播放结束：只处理与当前剧集对应的媒体
            controller.cancelPendingUpdates();
            // Items that are not PlayInfo can never match, so their ENDED is always treated as
            // stale.
            AdSdkUtils episode = controller.currentItem;
            boolean matchesCurrent = false;
            if (episode != null && episode instanceof PlayInfo) {
                MediaSource mediaItem = controller.exoPlayer.getCurrentMediaItem();
                // A missing media item or sourceInfo also counts as a mismatch. A null uri becomes
                // the text "null" through String.valueOf.
                if (mediaItem != null && mediaItem.sourceInfo != null) {
                    matchesCurrent = TextUtils.equals(
                            String.valueOf(mediaItem.sourceInfo.uri),
                            ((PlayInfo) episode).getMediaId());
                }
            }
            if (!matchesCurrent) {
                // A stale ENDED does no reset and no callback.
                logger.debug("[player] ignore stale ENDED, ep="
                        + ((controller.currentItem != null) ? controller.currentItem.getVersion() : -1));
            } else {
                controller.playState.reset();
                if (controller.currentItem != null && controller.playbackCallback != null) {
                    controller.playbackCallback.onEnded(controller.currentItem, false);
                }
            }
        }
    }

    @Override
    public void onPlayerError(PlaybackError error) {
        PlayerController controller = this.owner;
        if (controller.currentItem == null) return;

        AppLogger2 logger = PlayerController.logger;
        int errorCode = error.errorCode;
        logger.error("[player] player error, code: " + error.getErrorCodeName()
                + ", error: " + error, null);

        // 4006：解码资源被回收，静默重新 prepare（最多 3 次）
        if (errorCode == 4006
                && controller.retryCount < 3) {
            controller.retryCount++;
            logger.warn("[player] codec reclaimed, re-prepare retry "
                    + controller.retryCount + ", ep="
                    + controller.currentItem.getVersion(), null);
            // Re-prepares the same media. The early return skips the reset and handleError, and
            // keeps currentItem.
            controller.exoPlayer.prepare();
            return;
        }

        // isEnabled picks code 1 or 2 for handleError and decides whether the item is dropped
        // afterwards.
        boolean macCurrent = controller.currentItem.isEnabled();
        controller.cancelPendingUpdates();
        controller.playState.reset();
        controller.handleError(macCurrent ? 1 : 2);
        if (macCurrent) {
            // Once cleared, later callbacks stop at the null check until a new item is set.
            controller.currentItem = null;
        }
    }

    @Override
    public void onRenderedFirstFrame() {
        PlayerController controller = this.owner;

        BandwidthEstimator bandwidthMeter = controller.bandwidthMeter;
        // Setting preparing before anything else makes only the first frame per item act, until
        // something else clears the flag.
        if (controller.currentItem == null || controller.preparing) return;
        controller.preparing = true;

        PlayerController.logger.debug("[player] first frame ep=" + controller.currentItem.getVersion()
                + ", elapsedMs=" + (SystemClock.elapsedRealtime() - controller.playStartMs)
                + ", actualInput=" + PlayerController.describeResolution(
                        controller.startIndex, controller.endIndex, controller.bufferIndex)
                + ", bufferedMs=" + controller.getBufferedMs()
                + ", bitrateEstimate=" + bandwidthMeter.getBitrateEstimate()
                + ", usableEstimate=" + PlayerController.applyBandwidthFactor(bandwidthMeter.getBitrateEstimate()));

        // Tracks are logged here as well as in onTracksChanged, so the first frame always shows
        // the current selection.
        controller.logVideoTracks(controller.exoPlayer.getCurrentTracks());

        if (controller.currentItem != null && controller.playbackCallback != null) {
            controller.playbackCallback.onFirstFrame(controller.currentItem);
        }
    }

    @Override
    public void onTracksChanged(TrackSet tracks) {
        // Runs even with no current item, because it only logs.
        this.owner.logVideoTracks(tracks);
    }

    @Override
    public void onVideoSizeChanged(VideoDimensions videoSize) {
        PlayerController controller = this.owner;
        BandwidthEstimator bandwidthMeter = controller.bandwidthMeter;
        // Only logs. The rotation part of the message is fixed text, not read from videoSize.
        PlayerController.logger.debug("[player] video size changed (render), width: " + videoSize.width
                + ", height: " + videoSize.height + ", unappliedRotation: 0"
                + ", ep=" + controller.currentEpisodeId()
                + ", bitrateEstimate=" + bandwidthMeter.getBitrateEstimate()
                + ", usableEstimate=" + PlayerController.applyBandwidthFactor(bandwidthMeter.getBitrateEstimate())
                + ", bufferedMs=" + controller.getBufferedMs()
                + ", actualInput=" + PlayerController.describeResolution(
                        controller.startIndex, controller.endIndex, controller.bufferIndex));
    }
}
