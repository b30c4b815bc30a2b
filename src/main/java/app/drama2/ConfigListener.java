package app.drama2;

/**
 * Waits for remote config on behalf of DramaAppDelegate; kind 0 sets up the Facebook deep link
 * debug once the config is ready.
 */
public final class ConfigListener implements config.RemoteConfigCallback {
    public final Object owner;
    public final int kind;

    public ConfigListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public void onReady() {
        switch (kind) {
            default:
                ((DramaAppDelegate) owner).setupFacebookDeeplinkDebug();
        }
    }
}
