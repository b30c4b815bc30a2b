package app.ads4;

/** Whether the app is in the foreground, for the Max full-screen providers. */
public final class ForegroundMonitor {
    private ForegroundMonitor() {
    }

    public static boolean isForeground() {
        return AppForegroundState.isForeground();
    }
}
