package network;

/** The upload URLs of the crash reporter; null until set. */
public final class ConnectionHolder {
    public volatile String exceptionUrl;
    public volatile String dumpUrl;
    public volatile String crashUrl;
    public volatile String nativeBinCrashUrl;
    public volatile String settingsUrl;
}
