package crashconfig;

/** How crash reports are handled: level 0 reports nothing. */
public final class CrashConfig {
    public static volatile int level = 1;

    private CrashConfig() {
    }
}
