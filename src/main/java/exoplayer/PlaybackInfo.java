package exoplayer;

/**
 * What the player is playing at one moment: the timeline, the period being played and the
 * playback state (1 idle, 2 buffering, 3 ready, 4 ended).
 */
public final class PlaybackInfo {
    public final PlayerTimeline timeline;
    public final PeriodId periodId;
    public final int playbackState;

    public PlaybackInfo(PlayerTimeline timeline, PeriodId periodId, int playbackState) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.playbackState = playbackState;
    }

    /** Names a period of the timeline by its uid. */
    public static final class PeriodId {
        public final Object uid;

        public PeriodId(Object uid) {
            this.uid = uid;
        }
    }
}
