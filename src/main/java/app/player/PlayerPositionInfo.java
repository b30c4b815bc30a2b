/*
 * Immutable record of ten values describing where a player event happened: a realtime value, two
 * timeline/window/period/position groups, and a buffered total. Equality and hashing cover every
 * field, so two instances are interchangeable as map keys exactly when all ten values match.
 */
package app.player;

import androidx.media3.exoplayer.source.MediaSource;

import java.util.Objects;

import androidx.media3.common.Timeline;

public final class PlayerPositionInfo {
    public final long realtime;
    /**
     * The first group (timeline, windowIndex, periodId, eventPosition) is stored separately from
     * the current group below. Either group's references may be null, and the comparisons handle
     * that.
     */
    public final Timeline timeline;
    public final int windowIndex;
    public final MediaSource.MediaPeriodId periodId;
    public final long eventPosition;
    public final Timeline currentTimeline;
    public final int currentWindowIndex;
    public final MediaSource.MediaPeriodId currentPeriodId;
    public final long currentPosition;
    public final long totalBuffered;

    public PlayerPositionInfo(long realtime, Timeline timeline, int windowIndex, MediaSource.MediaPeriodId periodId, long eventPosition, Timeline currentTimeline, int currentWindowIndex, MediaSource.MediaPeriodId currentPeriodId, long currentPosition, long totalBuffered) {
        this.realtime = realtime;
        this.timeline = timeline;
        this.windowIndex = windowIndex;
        this.periodId = periodId;
        this.eventPosition = eventPosition;
        this.currentTimeline = currentTimeline;
        this.currentWindowIndex = currentWindowIndex;
        this.currentPeriodId = currentPeriodId;
        this.currentPosition = currentPosition;
        this.totalBuffered = totalBuffered;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing exact classes rather than using instanceof means only PlayerPositionInfo
        // objects can be equal, which the final modifier already guarantees.
        if (obj == null || PlayerPositionInfo.class != obj.getClass()) {
            return false;
        }
        PlayerPositionInfo playerPositionInfo = (PlayerPositionInfo) obj;
        // Primitive fields are compared first with ==, then object fields with null-safe
        // Objects.equals. For example, two instances that differ only in totalBuffered, say 500
        // against 600, are unequal.
        return this.realtime == playerPositionInfo.realtime && this.windowIndex == playerPositionInfo.windowIndex && this.eventPosition == playerPositionInfo.eventPosition && this.currentWindowIndex == playerPositionInfo.currentWindowIndex && this.currentPosition == playerPositionInfo.currentPosition && this.totalBuffered == playerPositionInfo.totalBuffered && Objects.equals(this.timeline, playerPositionInfo.timeline) && Objects.equals(this.periodId, playerPositionInfo.periodId) && Objects.equals(this.currentTimeline, playerPositionInfo.currentTimeline) && Objects.equals(this.currentPeriodId, playerPositionInfo.currentPeriodId);
    }

    @Override
    public final int hashCode() {
        // Hashes the same ten fields that equals compares, boxing each primitive. Equal instances
        // therefore always share a hash, and a change to any field usually changes it.
        return Objects.hash(Long.valueOf(this.realtime), this.timeline, Integer.valueOf(this.windowIndex), this.periodId, Long.valueOf(this.eventPosition), this.currentTimeline, Integer.valueOf(this.currentWindowIndex), this.currentPeriodId, Long.valueOf(this.currentPosition), Long.valueOf(this.totalBuffered));
    }
}
