package config;

import app.lifecycle.AppLogger2;

/** The logger of the remote config fetch wait. */
public final class ConfigFetcher {
    public static final AppLogger2 LOG = new AppLogger2("ConfigFetcher");

    private ConfigFetcher() {
    }
}
