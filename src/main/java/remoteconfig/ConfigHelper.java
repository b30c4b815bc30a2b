package remoteconfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.lifecycle.AppLogger2;

/**
 * The fetched remote config values (by key) and the JSON values parsed from them. Listeners are
 * told after a refresh.
 */
public final class ConfigHelper {
    public static final AppLogger2 log = new AppLogger2("ConfigHelper");
    private static final ConfigHelper INSTANCE = new ConfigHelper();

    public volatile boolean ready;
    public Object remoteConfig;
    public final Map<String, String> values = new HashMap<>();
    public final Map<String, JSONObject> jsonValues = new HashMap<>();
    public final ArrayList<Object> listeners = new ArrayList<>();
    /** The raw values of the last fetch, read again after each refresh. */
    public final Map<String, String> fetched = new HashMap<>();
    public long lastRefreshMs;

    public static ConfigHelper getInstance() {
        return INSTANCE;
    }

    public String resolveKey(String key) {
        return key;
    }

    public String getString(String key, String defaultValue) {
        String value = values.containsKey(key) ? values.get(key) : fetched.get(key);
        if (value == null) {
            return defaultValue;
        }
        values.put(key, value);
        return value;
    }

    /** The value under the key read as a JSON array of strings. */
    public String[] getStringArray(String key, String[] defaultValue) {
        String raw = getString(key, null);
        if (raw == null) {
            return defaultValue;
        }
        try {
            JSONArray array = new JSONArray(raw);
            String[] result = new String[array.length()];
            for (int i = 0; i < array.length(); i++) {
                result[i] = array.optString(i);
            }
            return result;
        } catch (org.json.JSONException e) {
            return defaultValue;
        }
    }

    public JSONObject getJson(String key) {
        JSONObject cached = jsonValues.get(key);
        if (cached != null) {
            return cached;
        }
        String raw = getString(key, null);
        if (raw == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(raw);
            jsonValues.put(key, json);
            return json;
        } catch (org.json.JSONException e) {
            return null;
        }
    }

    public void finishRefresh() {
        lastRefreshMs = System.currentTimeMillis();
    }

    /** The value at the path parts[from..] inside the JSON, as text ("null" when absent). */
    public static String readPath(JSONObject json, String[] parts, int from) {
        Object current = json;
        for (int i = from; i < parts.length; i++) {
            if (!(current instanceof JSONObject)) {
                return "null";
            }
            current = ((JSONObject) current).opt(parts[i]);
        }
        return String.valueOf(current);
    }

    /** Logs the refresh; the listeners themselves are told by the caller. */
    public static void dispatchRefresh(ConfigHelper helper) {
        log.debug("Remote config refreshed, listeners: " + helper.listeners.size());
    }
}
