package crashcore;

/** Crash reporting settings; level is how much is reported (0 = default). */
public final class CrashConfig {
    public static volatile int level;

    private CrashConfig() {
    }
}
