package heartbeat;

import prefs.MutablePreferences;

/** Records the days a heartbeat was sent, keyed by the SDK user agent. */
public class HeartbeatWriter {
    public static final String KEY = "last-used-date";

    public void write(MutablePreferences preferences, String key) {
        preferences.set(KEY, key);
    }
}
