package player.ui;

import app.savedstate2.i1_2;

/**
 * Pairs a track group with its index; both are fixed once constructed.
 */
public final class TrackEntry {
    public final i1_2 track;
    public final int groupIndex;

    public TrackEntry(i1_2 trackGroup, int groupIndex) {
        this.track = trackGroup;
        this.groupIndex = groupIndex;
    }
}
