package config;

import app.lifecycle.AppLogger2;

/** Refreshes the remote config when the app comes to the foreground. */
public class RemoteConfigGate {
    public static final AppLogger2 LOG = new AppLogger2("RemoteConfigGate");

    public void refresh() {
        RemoteConfigHelper.refreshIfReady();
    }
}
