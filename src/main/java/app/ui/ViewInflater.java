package app.ui;

import app.lifecycle.AppLogger2;

/** Log helper: a label and an int value at debug level. */
public final class ViewInflater {
    private ViewInflater() {
    }

    public static void log(String label, int value, AppLogger2 logger) {
        logger.debug(label + value);
    }
}
