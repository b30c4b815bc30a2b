package exoplayer;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.source.ShuffleOrder;
import java.util.List;

/**
 * Timeline of a playlist of media sources: each holder is one window with one period, whose uid is
 * the holder. With shuffling on, windows follow the shuffle order.
 */
public class PlaylistTimeline extends PlayerTimeline {
    public final List<?> holders;
    public final ShuffleOrder shuffleOrder;

    public PlaylistTimeline(List<?> holders, ShuffleOrder shuffleOrder) {
        this.holders = holders;
        this.shuffleOrder = shuffleOrder;
    }

    public int indexOfPeriod(Object uid) {
        return getIndexOfPeriod(uid);
    }

    @Override
    public int getWindowCount() {
        return holders.size();
    }

    @Override
    public Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
        return window.set(holders.get(windowIndex), MediaItem.EMPTY, null, C.TIME_UNSET, C.TIME_UNSET,
                C.TIME_UNSET, false, false, null, 0L, C.TIME_UNSET, windowIndex, windowIndex, 0L);
    }

    @Override
    public int getPeriodCount() {
        return holders.size();
    }

    @Override
    public Period getPeriod(int periodIndex, Period period, boolean setIds) {
        Object uid = setIds ? holders.get(periodIndex) : null;
        return period.set(uid, uid, periodIndex, C.TIME_UNSET, 0L);
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        return holders.indexOf(uid);
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        return holders.get(periodIndex);
    }

    @Override
    public int getFirstWindowIndex(boolean shuffleModeEnabled) {
        if (isEmpty()) {
            return C.INDEX_UNSET;
        }
        return shuffleModeEnabled ? shuffleOrder.getFirstIndex() : 0;
    }

    @Override
    public int getLastWindowIndex(boolean shuffleModeEnabled) {
        if (isEmpty()) {
            return C.INDEX_UNSET;
        }
        return shuffleModeEnabled ? shuffleOrder.getLastIndex() : holders.size() - 1;
    }

    @Override
    public int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        if (repeatMode == Player.REPEAT_MODE_ONE) {
            return windowIndex;
        }
        if (windowIndex == getLastWindowIndex(shuffleModeEnabled)) {
            return repeatMode == Player.REPEAT_MODE_ALL ? getFirstWindowIndex(shuffleModeEnabled) : C.INDEX_UNSET;
        }
        return shuffleModeEnabled ? shuffleOrder.getNextIndex(windowIndex) : windowIndex + 1;
    }

    @Override
    public int getPreviousWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        if (repeatMode == Player.REPEAT_MODE_ONE) {
            return windowIndex;
        }
        if (windowIndex == getFirstWindowIndex(shuffleModeEnabled)) {
            return repeatMode == Player.REPEAT_MODE_ALL ? getLastWindowIndex(shuffleModeEnabled) : C.INDEX_UNSET;
        }
        return shuffleModeEnabled ? shuffleOrder.getPreviousIndex(windowIndex) : windowIndex - 1;
    }
}
