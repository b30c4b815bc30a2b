package v2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import logutil.LogUtils;

// View inflation and log helpers.
public final class ViewInflater {
    private ViewInflater() {
    }

    public static View inflate(ViewGroup contextSource, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(contextSource.getContext()).inflate(layoutId, root, attachToRoot);
    }

    public static void log(String message, int value, Object logger) {
        LogUtils.logWithValue(message, value, logger);
    }

    public static void logWithValue(String message, int value, Object logger) {
        LogUtils.logWithValue(message, value, logger);
    }

    public static void logJoined(String message, Object value, Object logger) {
        LogUtils.logWithTag(message, value, logger);
    }
}
