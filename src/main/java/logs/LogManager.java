package logs;

/**
 * The crash monitor's log step at start. The monitor's own log store is not part of this build, so
 * init only records that the step ran.
 */
public final class LogManager {
    public static volatile boolean initialized;

    private LogManager() {
    }

    public static void init() {
        initialized = true;
    }
}
