package config;

/** The render holder's change callback: it keeps the RemoteConfig the rendered values belong to. */
public final class ControllerCallback {
    public final RemoteConfig remoteConfig;

    public ControllerCallback(RemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }
}
