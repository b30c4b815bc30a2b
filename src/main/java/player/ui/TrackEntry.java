/*
 * Pairs a media3 TrackGroup with the integer group index given at construction; both fields are
 * final.
 */
package player.ui;

import androidx.media3.common.TrackGroup;

public final class TrackEntry {
    public final TrackGroup track;
    public final int groupIndex;

    public TrackEntry(TrackGroup trackGroup, int groupIndex) {
        this.track = trackGroup;
        this.groupIndex = groupIndex;
    }
}
