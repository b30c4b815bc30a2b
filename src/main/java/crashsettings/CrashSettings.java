package crashsettings;

import config.RemoteConfig;

/** Crash reporter settings, read from the remote configuration. */
public final class CrashSettings {
    private CrashSettings() {
    }

    public static int getInt(String prefix, String name, String field) {
        return RemoteConfig.getInt(prefix, name, field);
    }

    public static boolean isLooperMonitorDisabled() {
        return getInt("custom_event_settings", "npth_simple_setting", "disable_looper_monitor") == 1;
    }
}
