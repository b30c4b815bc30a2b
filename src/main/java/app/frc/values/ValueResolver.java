package app.frc.values;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/** Reads a config value from the active values first, then from the defaults. */
public class ValueResolver {
    public static final Pattern TRUE_PATTERN = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern FALSE_PATTERN = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    /** Where a value came from: 0 static default, 1 defaults, 2 remote. */
    public static final class Value {
        public final String value;
        public final int source;

        public Value(String value, int source) {
            this.value = value;
            this.source = source;
        }
    }

    public final FileStorageHandler storage;
    public final FileStorageHandler secondaryStorage;
    private final Map<String, ConfigPayload> usedValues = new HashMap<>();

    public ValueResolver(FileStorageHandler storage, FileStorageHandler secondaryStorage) {
        this.storage = storage;
        this.secondaryStorage = secondaryStorage;
    }

    public static String readValue(FileStorageHandler handler, String key) {
        ConfigPayload payload = handler.getPayload();
        if (payload == null || payload.json == null) {
            return null;
        }
        return payload.json.optString(key, null);
    }

    public static void logTypeMismatch(String key, String type) {
        Log.w("FirebaseRemoteConfig", "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }

    public synchronized void cacheValue(String key, ConfigPayload payload) {
        usedValues.put(key, payload);
    }

    public Value lookup(String key) {
        String remote = readValue(storage, key);
        if (remote != null) {
            cacheValue(key, storage.getPayload());
            return new Value(remote, 2);
        }
        String defaults = readValue(secondaryStorage, key);
        if (defaults != null) {
            return new Value(defaults, 1);
        }
        return new Value("", 0);
    }
}
