package config;

import app.lifecycle.AppLogger2;

/** The logger the remote config controller setup writes to; its tag is kept hidden like the others here. */
public final class LogHolder {
    public static final AppLogger2 logger = new AppLogger2(AppLogger2.decode(""));

    private LogHolder() {
    }
}
