package common;

import app.lifecycle.AppLogger;

// Logger of the landing flow.
public final class LoggerHolder {
    public static final AppLogger LOG = new AppLogger("Landing");

    private LoggerHolder() {
    }
}
