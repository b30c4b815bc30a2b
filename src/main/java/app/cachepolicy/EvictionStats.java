package app.cachepolicy;

/** The storage state a cache cleanup decision is made on. */
public class EvictionStats {
    public final int freeSpacePercent;

    public EvictionStats(int freeSpacePercent) {
        this.freeSpacePercent = freeSpacePercent;
    }

    public int getFreeSpacePercent() {
        return freeSpacePercent;
    }
}
