package exoplayer;

public final class PlayerInternal {
    /**
     * The window to continue in after the current period left the playlist: the next period of
     * the old timeline, in its repeat mode and shuffle order, that the new one still holds, or -1
     * when there is none.
     */
    public static int resolveNextWindowIndex(Object window, Object period, int repeatMode, boolean shuffleModeEnabled, Object oldPeriodUid, Object oldTimeline, PlaylistTimeline newTimeline) {
        if (!(oldTimeline instanceof PlaylistTimeline)) {
            return -1;
        }
        PlaylistTimeline old = (PlaylistTimeline) oldTimeline;
        int oldIndex = old.indexOfPeriod(oldPeriodUid);
        for (int i = oldIndex, n = 0; i >= 0 && n < old.holders.size(); n++) {
            i = old.getNextWindowIndex(i, repeatMode, shuffleModeEnabled);
            int newIndex = i < 0 ? -1 : newTimeline.indexOfPeriod(old.holders.get(i));
            if (newIndex != -1) {
                return newIndex;
            }
        }
        return -1;
    }
}
