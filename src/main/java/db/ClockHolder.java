package db;

/** The wall clock the crash reporter stamps its reports with. */
public final class ClockHolder {
    private ClockHolder() {
    }

    public static long now() {
        return System.currentTimeMillis();
    }
}
