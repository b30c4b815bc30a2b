package exoplayer;

import android.util.Pair;
import androidx.media3.common.Timeline;

/**
 * A timeline as the player's controls step through it: the neighbouring window for a repeat mode
 * and shuffle flag, and the period position of a window position.
 */
public abstract class PlayerTimeline extends Timeline {
    public int nextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        return getNextWindowIndex(windowIndex, repeatMode, shuffleModeEnabled);
    }

    public int previousWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        return getPreviousWindowIndex(windowIndex, repeatMode, shuffleModeEnabled);
    }

    public Pair<Object, Long> periodPositionUs(Window window, Period period, int windowIndex, long windowPositionUs) {
        return getPeriodPositionUs(window, period, windowIndex, windowPositionUs);
    }
}
