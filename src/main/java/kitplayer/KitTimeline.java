package kitplayer;

import mediakit.KitWindow;

/**
 * The windows the kit's player can play, in order, and the neighbour of a window for a repeat
 * mode (0 off, 1 one, 2 all). The kit has no shuffle order of its own, so the shuffle flag leaves
 * the order unchanged.
 */
public abstract class KitTimeline {
    public abstract int getWindowCount();

    public abstract KitWindow getWindow(int windowIndex, KitWindow window, long defaultPositionProjectionUs);

    public boolean isEmpty() {
        return getWindowCount() == 0;
    }

    public int nextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        if (repeatMode == 1) {
            return windowIndex;
        }
        if (windowIndex == getWindowCount() - 1) {
            return repeatMode == 2 ? 0 : -1;
        }
        return windowIndex + 1;
    }

    public int previousWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        if (repeatMode == 1) {
            return windowIndex;
        }
        if (windowIndex == 0) {
            return repeatMode == 2 ? getWindowCount() - 1 : -1;
        }
        return windowIndex - 1;
    }
}
