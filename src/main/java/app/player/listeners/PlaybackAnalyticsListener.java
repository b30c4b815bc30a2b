/*
 * Writes playback diagnostics to the controller's logger without changing playback. Load-start and
 * input-format callbacks each compare the b_2 fields v, w and j against a triple cached on the
 * owning PlayerController. They update that triple and log a debug line only when it differs. The
 * input-format triple (startIndex, endIndex, bufferIndex) is later printed by the dropped-frame
 * warning and by PlaybackStateListener. Dropped frames and bandwidth samples are logged on every
 * call.
 */
package app.player.listeners;

import androidx.media3.common.b_2;
import androidx.media3.exoplayer.source.d0_2;

import app.allocator.BandwidthEstimator;
import app.decoder.DecoderReuseResult;
import app.lifecycle.AppLogger2;
import app.player.PlaybackEventListener;
import app.player.PlayerPositionInfo;

public final class PlaybackAnalyticsListener implements PlaybackEventListener {

    /**
     * The listener keeps no state of its own; all cached values live on this controller.
     */
    public final PlayerController owner;

    public PlaybackAnalyticsListener(PlayerController owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadStarted(PlayerPositionInfo loadEventInfo, d0_2 mediaLoadData) {
        // Only load data whose b field is 2 and whose g field is a non-null b_2 goes further.
        // Anything else returns without logging or touching the cache.
        if (mediaLoadData.b != 2) return;
        b_2 format = (b_2) mediaLoadData.g;
        if (format == null) return;

        PlayerController controller = this.owner;

        BandwidthEstimator bandwidthMeter = controller.bandwidthMeter;

        int selectionReason = mediaLoadData.c;

        int videoWidth = format.v;
        int videoHeight = format.w;
        int videoHeightM = format.j;
        // The first call compares against whatever values the controller starts with. Example:
        // triples (x, y, z), (x, y, z), (x, y, q) log twice.
        if (videoWidth != controller.rebufferIndex
                || videoHeight != controller.seekIndex
                || videoHeightM != controller.errorIndex) {
            // The cache is updated before logging, so repeated loads with the same triple stay
            // silent.
            controller.rebufferIndex = videoWidth;
            controller.seekIndex = videoHeight;
            controller.errorIndex = videoHeightM;
            // The estimate is read twice, once raw and once through applyBandwidthFactor, so the
            // two figures may come from different moments.
            PlayerController.logger.debug("[player] downstream video format changed, ep=" + controller.currentEpisodeId()
                    + ", format=" + PlayerController.describeFormat(format)
                    + ", selectionReason=" + selectionReason
                    + ", bitrateEstimate=" + bandwidthMeter.getBitrateEstimate()
                    + ", usableEstimate=" + PlayerController.applyBandwidthFactor(bandwidthMeter.getBitrateEstimate())
                    + ", bufferedMs=" + controller.getBufferedMs());
        }
    }

    @Override
    public void onDiscontinuityPosition(int droppedFrames, long elapsedMs) {
        AppLogger2 logger = PlayerController.logger;
        PlayerController controller = this.owner;
        // Prints the triple stored by onAudioInputFormat rather than anything from this callback,
        // so it shows the last recorded input format.
        logger.warn("[player] dropped video frames, ep=" + controller.currentEpisodeId()
                + ", droppedFrames=" + droppedFrames + ", elapsedMs=" + elapsedMs
                + ", actualInput=" + PlayerController.describeResolution(
                        controller.startIndex, controller.endIndex, controller.bufferIndex)
                + ", bufferedMs=" + controller.getBufferedMs(), null);
    }

    @Override
    public void onLoadCanceled(PlayerPositionInfo loadEventInfo, int loadDurationMs, long bytesLoaded, long byteRate) {
        AppLogger2 logger = PlayerController.logger;
        PlayerController controller = this.owner;
        // The byteRate argument, not the bandwidth meter, supplies both the raw and factored
        // estimates here.
        logger.debug("[player] bandwidth sample, ep=" + controller.currentEpisodeId()
                + ", bitrateEstimate=" + byteRate
                + ", usableEstimate=" + PlayerController.applyBandwidthFactor(byteRate)
                + ", totalLoadTimeMs=" + loadDurationMs + ", totalBytesLoaded=" + bytesLoaded
                + ", bufferedMs=" + controller.getBufferedMs());
    }

    @Override
    public void onAudioInputFormat(b_2 format, DecoderReuseResult decoderReuseEvaluation) {
        PlayerController controller = this.owner;

        BandwidthEstimator bandwidthMeter = controller.bandwidthMeter;
        int videoWidth = format.v;
        int videoHeight = format.w;
        int videoHeightM = format.j;
        // This triple is separate from the one checked in onLoadStarted, so each side logs its own
        // changes.
        if (videoWidth != controller.startIndex
                || videoHeight != controller.endIndex
                || videoHeightM != controller.bufferIndex) {
            controller.startIndex = videoWidth;
            controller.endIndex = videoHeight;
            controller.bufferIndex = videoHeightM;
            // A null decoderReuseEvaluation is printed as the text "null". The Object cast lets
            // both branches of the ternary share one type.
            PlayerController.logger.debug(new StringBuilder("[player] video input format changed (actual), ep=")
                    .append(controller.currentEpisodeId())
                    .append(", format=").append(PlayerController.describeFormat(format))
                    .append(", decoderReuse=").append(decoderReuseEvaluation != null
                            ? (Object) Integer.valueOf(decoderReuseEvaluation.result) : "null")
                    .append(", bitrateEstimate=").append(bandwidthMeter.getBitrateEstimate())
                    .append(", usableEstimate=").append(PlayerController.applyBandwidthFactor(bandwidthMeter.getBitrateEstimate()))
                    .append(", bufferedMs=").append(controller.getBufferedMs()).toString());
        }
    }
}
