package walltime;

/** Wall-clock time in milliseconds. */
public final class WallTimeSource {
    public long getTime() {
        return System.currentTimeMillis();
    }
}
