package app.ads4;

/** Whether the app is in the foreground, for the Max app open provider. */
public final class AppStateMonitor {
    private AppStateMonitor() {
    }

    public static boolean isForeground() {
        return AppForegroundState.isForeground();
    }
}
