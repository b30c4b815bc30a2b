package config;

import org.json.JSONObject;

/** Whether remote config values have been loaded, and the loaded values. */
public final class RemoteConfigState {
    public static volatile JSONObject values;
    private static volatile boolean loaded;

    private RemoteConfigState() {
    }

    public static boolean isLoaded() {
        return loaded;
    }

    public static boolean hasValues() {
        return values != null && values.length() > 0;
    }

    public static void setValues(JSONObject newValues) {
        values = newValues;
        loaded = true;
    }
}
