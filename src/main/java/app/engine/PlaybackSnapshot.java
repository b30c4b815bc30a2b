package app.engine;

import androidx.media3.common.Timeline;

// The player's playback state at one moment: timeline, playing period and positions.
public class PlaybackSnapshot {
    public final Timeline timeline;
    public final androidx.media3.exoplayer.source.MediaSource.MediaPeriodId periodId;
    public final long requestedPositionUs;
    public final long discontinuityPositionUs;

    public PlaybackSnapshot(Timeline timeline, androidx.media3.exoplayer.source.MediaSource.MediaPeriodId periodId, long requestedPositionUs, long discontinuityPositionUs) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.requestedPositionUs = requestedPositionUs;
        this.discontinuityPositionUs = discontinuityPositionUs;
    }
}
