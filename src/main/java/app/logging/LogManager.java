package app.logging;

import app.playback.PlaybackComponent;
import logprint.LogPrinter;

/**
 * The process-wide logger: its settings, its printer and the logger built from both.
 */
public final class LogManager {
    public static volatile LogConfig config;
    public static volatile LogPrinter printer;
    public static volatile PlaybackComponent instance;
    public static volatile PlaybackComponent defaultLogger;

    private LogManager() {
    }

    public static synchronized void ensureInitialized() {
        if (instance != null) {
            return;
        }
        LogConfig logConfig = new LogConfig();
        LogPrinter logPrinter = new LogPrinter();
        PlaybackComponent logger = new PlaybackComponent(21, false);
        logger.primary = logConfig.build();
        logger.secondary = logPrinter;
        config = logConfig;
        printer = logPrinter;
        defaultLogger = logger;
        instance = logger;
    }
}
