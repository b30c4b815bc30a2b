package remoteconfig;

import app.lifecycle.AppLogger2;

/** The remote config's log. */
public final class ConfigLogs {
    public static final AppLogger2 log = new AppLogger2("ConfigLogs");

    private ConfigLogs() {
    }
}
