package config;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core6.ComponentHolder;
import app.lifecycle.AppContext;
import app.lifecycle.AppLogger2;
import app.remoteconfig.RemoteConfigReader;
import app.render.RenderHolder;
import app.runtime.LookupHolder;

/**
 * The app's remote configuration: typed reads of keys (with a prefix, and a language/region
 * postfix unless disabled) from the fetched remote values. Until RemoteConfigHelper has set the
 * controller up (ready), every read answers its default.
 */
public final class RemoteConfig extends ConfigReader {
    public static final AppLogger2 logger = new AppLogger2("RemoteConfig");
    private static volatile RemoteConfig instance;

    public volatile boolean ready;
    public volatile boolean enabled;
    public volatile boolean loaded;
    public volatile boolean isReady;

    public com.google.crypto.tink.shaded.protobuf.d_2 primaryConfig;
    public RemoteConfigReader reader;
    public ConfigParser parser;
    public LookupHolder lookupHolder;
    /** Whether the remote config client holds a key: the lookup keys are resolved against. */
    public ConfigLookup defaultLookup = RemoteConfigHelper::hasRemoteKey;
    public RenderHolder renderHolder;
    public ConfigReader2 secondaryReader;

    /** Listeners told when the configuration is ready or refreshed. */
    public final ArrayList<Object> callbacks = new ArrayList<>();
    /** Tasks waiting for the configuration to load; posted once it has. */
    public final ArrayList<Runnable> pendingTasks = new ArrayList<>();
    /** Values and JSON values kept by key; a refresh clears them (this reader reads each value from the client). */
    public final Map<String, String> values = new HashMap<>();
    public final Map<String, JSONObject> jsonValues = new HashMap<>();
    public Object remoteConfig;

    public static RemoteConfig getInstance() {
        if (instance == null) {
            synchronized (RemoteConfig.class) {
                if (instance == null) {
                    instance = new RemoteConfig();
                }
            }
        }
        return instance;
    }

    public static RemoteConfig get() {
        return getInstance();
    }

    public static RemoteConfig getConfig() {
        return getInstance();
    }

    /** Marks the configuration loaded once the controller is set up. */
    public static void initialize(RemoteConfig config) {
        config.loaded = true;
        config.isReady = true;
        config.enabled = true;
    }

    /** Reads an int setting from a JSON object value, e.g. ("custom_event_settings", "npth_simple_setting", "x"). */
    public static int getInt(String prefix, String name, String field) {
        RemoteConfig config = getInstance();
        ConfigObject object = config.getConfigObject(prefix, name);
        if (object == null) {
            return 0;
        }
        return object.json.optInt(field, 0);
    }

    /** Ends a refresh of the values, before the listeners are told; this reader keeps nothing more to settle. */
    public void finishRefresh() {
    }

    /** Logs the refresh; the listeners themselves are told by the caller. */
    public static void dispatchRefresh(RemoteConfig config) {
        logger.debug("Remote config refreshed, listeners: " + config.callbacks.size());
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

    public void initComponents() {
        enabled = true;
    }

    // ---- keys

    public ComponentHolder getKey(String name) {
        return createDefaultKey(name);
    }

    public ComponentHolder getKey(String prefix, String name) {
        return createKey(prefix, name);
    }

    public ComponentHolder resolveKey(String name) {
        return createDefaultKey(name);
    }

    public ComponentHolder getConfigKey(String name) {
        return createDefaultKey(name);
    }

    public ComponentHolder cdrStart(String name) {
        return createDefaultKey(name);
    }

    public ComponentHolder buildKey(String prefix, String name) {
        return createKey(prefix, name);
    }

    // ---- raw values

    /** The remote value for a key, or null when there is none (or the config is not ready). */
    public String getRawValue(ComponentHolder key) {
        if (!ready || !RemoteConfigHelper.isReady()) {
            return null;
        }
        String resolved = LookupHolder.resolveKey(key, lookupHolder == null ? null : (ConfigLookup) lookupHolder.lookup, false, false);
        if (TextUtils.isEmpty(resolved) || !RemoteConfigHelper.hasRemoteKey(resolved)) {
            return null;
        }
        return RemoteConfigHelper.remoteConfig.valueResolver.lookup(resolved).value;
    }

    // ---- ConfigReader

    @Override
    public boolean getBooleanByKey(ComponentHolder key, boolean defaultValue) {
        if (!ready) {
            logger.debug("getBoolean. RemoteConfigController is not ready, return default. Key: " + key);
            return defaultValue;
        }
        String raw = getRawValue(key);
        if (raw == null || parser == null || parser.isBlank(raw)) {
            return defaultValue;
        }
        String value = parser.resolveSpec(raw.trim());
        if ("true".equalsIgnoreCase(value)) {
            return true;
        }
        if ("false".equalsIgnoreCase(value)) {
            return false;
        }
        return defaultValue;
    }

    @Override
    public ConfigObject getValueByKey(ComponentHolder key) {
        String raw = getRawValue(key);
        if (TextUtils.isEmpty(raw)) {
            return null;
        }
        try {
            return new ConfigObject(new JSONObject(raw.trim()), secondaryReader);
        } catch (JSONException e) {
            logger.error(null, e);
            return null;
        }
    }

    @Override
    public boolean isSettingEnabled(String key) {
        // The plain key: buildKey asks this very setting before it adds a region postfix.
        String raw = getRawValue(new ComponentHolder(null, new String[] { key }));
        return raw != null && "true".equalsIgnoreCase(raw.trim());
    }

    @Override
    public String[] getStringArrayByKey(ComponentHolder key, String[] defaultValue) {
        ConfigArray array = getArray(key);
        if (array == null) {
            return defaultValue;
        }
        int length = array.array.length();
        String[] values = new String[length];
        for (int i = 0; i < length; i++) {
            values[i] = array.getString(i);
        }
        return values;
    }

    // ---- typed reads

    public boolean getBoolean(ComponentHolder key, boolean defaultValue) {
        return getBooleanByKey(key, defaultValue);
    }

    public boolean getBoolean(String name) {
        return getBooleanByKey(createDefaultKey(name), false);
    }

    public boolean getBoolean(Context context, String name, boolean defaultValue) {
        return getBooleanByKey(createDefaultKey(name), defaultValue);
    }

    public long getLong(Context context, String name, long defaultValue) {
        return getLong((String) null, name, defaultValue);
    }

    public long getLong(long defaultValue, String prefix, String name) {
        return getLong(prefix, name, defaultValue);
    }

    public long getDuration(long defaultValue, String prefix, String name) {
        return getTime(defaultValue, prefix, name);
    }

    public String getString(ComponentHolder key, String defaultValue) {
        String raw = getRawValue(key);
        if (raw == null) {
            return defaultValue;
        }
        return parser == null ? raw : parser.resolveSpec(raw.trim());
    }

    public String getString(Context context, String name) {
        return getString(createDefaultKey(name), null);
    }

    public String getString(String prefix, String name) {
        return getString(createKey(prefix, name), null);
    }

    public String[] toStringArray(ComponentHolder key, String[] defaultValue) {
        return getStringArrayByKey(key, defaultValue);
    }

    public String[] getStringArray(ComponentHolder key, String[] defaultValue) {
        return getStringArrayByKey(key, defaultValue);
    }

    public ConfigObject getConfigObject(ComponentHolder key) {
        return getValueByKey(key);
    }

    public ConfigObject getConfigObject(String prefix, String name) {
        return getValueByKey(createKey(prefix, name));
    }

    public ConfigObject getObject(String prefix, String name) {
        return getValueByKey(createKey(prefix, name));
    }

    public ConfigObject getConfig(String prefix, String name) {
        return getValueByKey(createKey(prefix, name));
    }

    public ConfigArray getArray(ComponentHolder key) {
        return parseArray(getRawValue(key));
    }

    /** Parses a JSON array value; null for an empty or malformed one. */
    public ConfigArray parseArray(String raw) {
        if (TextUtils.isEmpty(raw)) {
            return null;
        }
        try {
            return new ConfigArray(new JSONArray(raw.trim()), secondaryReader);
        } catch (JSONException e) {
            logger.error(null, e);
            return null;
        }
    }

    public String valueOrDefault(String value, String defaultValue) {
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }

    /** The version id of the fetched configuration, 0 before one is read. */
    public long getVersionId() {
        return getLong((String) null, "com_VersionId", 0L);
    }

    // ---- listeners

    public void registerListener(Object listener) {
        synchronized (callbacks) {
            if (!callbacks.contains(listener)) {
                callbacks.add(listener);
            }
        }
    }

    public void addListener(Object listener) {
        registerListener(listener);
    }

    public void unregisterListener(Object listener) {
        synchronized (callbacks) {
            callbacks.remove(listener);
        }
    }

    public void removeCallback(Object listener) {
        unregisterListener(listener);
    }

    /**
     * Fetches and activates the remote values (forced: within the minimum interval too), once the
     * remote config client is set up.
     */
    public void refresh(boolean force) {
        if (AppContext.context == null || !RemoteConfigHelper.isReady()) {
            return;
        }
        RemoteConfigHelper.fetchAndActivate(force);
    }
}
