package clocks;

/**
 * The wall-clock time in milliseconds.
 */
public final class WallClock {
    public long getTime() {
        return System.currentTimeMillis();
    }
}
