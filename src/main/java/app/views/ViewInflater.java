package app.views;

import app.lifecycle.AppLogger2;

// Logging helpers.
public final class ViewInflater {
    private ViewInflater() {
    }

    public static void debugWithCode(String message, int code, AppLogger2 logger) {
        logger.debug(message + code);
    }
}
