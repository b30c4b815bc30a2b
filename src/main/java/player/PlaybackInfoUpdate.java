package player;

/**
 * A playback-info update from the playback thread: the new info, how many operations it
 * acknowledges and the discontinuity and play-when-ready reasons it carries.
 */
public class PlaybackInfoUpdate {
    /** Identifies a period, or an ad inside it. */
    public static class PeriodId {
        public final Object periodUid;
        public final int adGroupIndex;

        public PeriodId(Object periodUid, int adGroupIndex) {
            this.periodUid = periodUid;
            this.adGroupIndex = adGroupIndex;
        }

        public boolean isAd() {
            return this.adGroupIndex != -1;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof PeriodId)) {
                return false;
            }
            PeriodId that = (PeriodId) other;
            return this.adGroupIndex == that.adGroupIndex
                    && (this.periodUid == null ? that.periodUid == null : this.periodUid.equals(that.periodUid));
        }

        @Override
        public int hashCode() {
            return (this.periodUid == null ? 0 : this.periodUid.hashCode()) * 31 + this.adGroupIndex;
        }
    }

    /** The player's state at one moment. */
    public static class PlaybackInfo {
        public final Timeline timeline;
        public final PeriodId periodId;
        public final long positionUs;
        public final long discontinuityStartPositionUs;

        public PlaybackInfo(Timeline timeline, PeriodId periodId, long positionUs, long discontinuityStartPositionUs) {
            this.timeline = timeline;
            this.periodId = periodId;
            this.positionUs = positionUs;
            this.discontinuityStartPositionUs = discontinuityStartPositionUs;
        }
    }

    public PlaybackInfo playbackInfo;
    public int operationAcks;
    public boolean positionDiscontinuity;
    public int discontinuityReason;
    public boolean hasPlayWhenReadyChangeReason;
    public int playWhenReadyChangeReason;

    public PlaybackInfoUpdate(PlaybackInfo playbackInfo) {
        this.playbackInfo = playbackInfo;
    }
}
