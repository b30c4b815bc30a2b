package v2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.lifecycle.AppLogger2;

/** Inflates item layouts, and writes debug lines that end with a number. */
public final class ViewInflater {
    private ViewInflater() {
    }

    /** Inflates layout with the inflater of parent's context. */
    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    /** Logs message followed by value. */
    public static void log(String message, int value, AppLogger2 logger) {
        logger.debug(message + value);
    }

    /** Logs message followed by value. */
    public static void logWithValue(String message, int value, AppLogger2 logger) {
        logger.debug(message + value);
    }

    /** Logs message followed by value. */
    public static void logJoined(String message, int value, AppLogger2 logger) {
        logger.debug(message + value);
    }
}
