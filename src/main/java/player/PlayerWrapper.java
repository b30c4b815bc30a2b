package player;

import java.util.ArrayList;
import java.util.List;

/**
 * The application side of a player: what it has shown so far and the updates still pending from
 * the playback thread.
 */
public abstract class PlayerWrapper {
    public PlaybackInfoUpdate.PlaybackInfo playbackInfo;
    public final Timeline.Period period = new Timeline.Period();
    public final List<Object> mediaSourceHolders = new ArrayList<>();
    public int pendingOperationAcks;
    public boolean pendingDiscontinuity;
    public int pendingDiscontinuityReason;
    public int pendingPlayWhenReadyChangeReason;
    public int maskingWindowIndex = -1;
    public long maskingWindowPositionMs;

    public abstract void updatePlaybackInfo(PlaybackInfoUpdate.PlaybackInfo info, int timelineChangeReason,
                                            int playWhenReadyChangeReason, boolean seekProcessed,
                                            boolean positionDiscontinuity, int discontinuityReason,
                                            long discontinuityWindowStartPositionUs, int oldMaskingWindowIndex,
                                            boolean repeatCurrentMediaItem);
}
