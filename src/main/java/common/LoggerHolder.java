package common;

import app.lifecycle.AppLogger2;

// Logger of the landing flow.
public final class LoggerHolder {
    public static final AppLogger2 LOG = new AppLogger2("Landing");

    private LoggerHolder() {
    }
}
