package crashsettings;

/** Whether crash reporting is on. */
public final class CrashState {
    public static volatile boolean enabled;

    private CrashState() {
    }
}
