package app.engine;

import androidx.media3.common.C;
import androidx.media3.common.Timeline;

// The playlist's timeline: its sources' timelines one after another.
public class CompositeTimeline extends Timeline {
    public final Timeline[] timelines;

    public CompositeTimeline(Timeline[] timelines) {
        this.timelines = timelines;
    }

    @Override
    public int getWindowCount() {
        int count = 0;
        for (Timeline timeline : timelines) {
            count += timeline.getWindowCount();
        }
        return count;
    }

    @Override
    public Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
        int firstPeriod = 0;
        for (Timeline timeline : timelines) {
            int count = timeline.getWindowCount();
            if (windowIndex < count) {
                timeline.getWindow(windowIndex, window, defaultPositionProjectionUs);
                window.firstPeriodIndex += firstPeriod;
                window.lastPeriodIndex += firstPeriod;
                return window;
            }
            windowIndex -= count;
            firstPeriod += timeline.getPeriodCount();
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getPeriodCount() {
        int count = 0;
        for (Timeline timeline : timelines) {
            count += timeline.getPeriodCount();
        }
        return count;
    }

    @Override
    public Period getPeriod(int periodIndex, Period period, boolean setIds) {
        int firstWindow = 0;
        for (Timeline timeline : timelines) {
            int count = timeline.getPeriodCount();
            if (periodIndex < count) {
                timeline.getPeriod(periodIndex, period, setIds);
                period.windowIndex += firstWindow;
                return period;
            }
            periodIndex -= count;
            firstWindow += timeline.getWindowCount();
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        int firstPeriod = 0;
        for (Timeline timeline : timelines) {
            int index = timeline.getIndexOfPeriod(uid);
            if (index != C.INDEX_UNSET) {
                return firstPeriod + index;
            }
            firstPeriod += timeline.getPeriodCount();
        }
        return C.INDEX_UNSET;
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        for (Timeline timeline : timelines) {
            int count = timeline.getPeriodCount();
            if (periodIndex < count) {
                return timeline.getUidOfPeriod(periodIndex);
            }
            periodIndex -= count;
        }
        throw new IndexOutOfBoundsException();
    }
}
