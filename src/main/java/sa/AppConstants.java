package sa;

import app.lifecycle.AppLogger2;

/** A tagged logger. */
public final class AppConstants {
    public final AppLogger2 logger;

    public AppConstants(String tag) {
        this.logger = new AppLogger2(tag);
    }

    public void info(String message) {
        logger.info(message);
    }

    public void debug(String message) {
        logger.debug(message);
    }

    public void error(String message, Exception e) {
        logger.error(message, e);
    }
}
