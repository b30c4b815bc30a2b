package app.engine;

import androidx.media3.common.Timeline;

import java.util.ArrayList;
import java.util.List;

import app.playback.PlaybackComponent;

// The player as seen from its application thread: the playback state last applied, the
// operations still waiting for acknowledgement, masking values and the playlist's sources.
public abstract class PlayerEngine {
    // Sends analytics events for the player.
    public abstract static class AnalyticsSink {
        public static class QueueTracker {
            public Object currentPeriodId;
        }

        public final QueueTracker queueTracker = new QueueTracker();

        public abstract Object createEventTime(androidx.media3.exoplayer.source.MediaSource.MediaPeriodId periodId);

        public abstract void sendEvent(Object eventTime, int eventFlag, Object event);
    }

    public PlaybackSnapshot playbackInfo;
    public int pendingOperationAcks;
    public boolean pendingDiscontinuity;
    public int pendingDiscontinuityReason;
    public int maskingWindowIndex = -1;
    public long maskingWindowPositionMs;
    public final List<Object> mediaSourceHolders = new ArrayList<>();
    public final Timeline.Period period = new Timeline.Period();
    public AnalyticsSink analyticsCollector;
    public PlaybackComponent componentState;

    public abstract int currentWindowIndex();

    public abstract void updatePlaybackInfo(PlaybackSnapshot playbackInfo, int timelineChangeReason, boolean positionDiscontinuity,
            int discontinuityReason, long discontinuityPositionUs, int oldMaskingWindowIndex, boolean repeatCurrentMediaItem);
}
