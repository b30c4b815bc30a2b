package config;

/** Switches of the main-looper monitor: whether its message printer is attached. */
public final class MonitorConfig {
    public static volatile boolean loggingEnabled;

    private MonitorConfig() {
    }
}
