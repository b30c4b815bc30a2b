/*
 * Reads typed values from a JSON object through a shared ConfigReader2. The reader first picks the
 * actual key, using conditions and language or region variants, and ConfigParser then turns the
 * raw text into booleans, durations or string arrays. Nested objects and arrays are wrapped with
 * the same reader, so lookups inside them follow the same key rules. Absent values fall back to
 * the given default, or to null for getters without one.
 */
package config;

import app.lifecycle.AppLogger2;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ConfigObject {
    public static final AppLogger2 LOG = new AppLogger2("");

    public final JSONObject json;
    public final ConfigReader2 reader;

    public ConfigObject(JSONObject json, ConfigReader2 reader) {
        this.json = json;
        this.reader = reader;
    }

    public boolean getBoolean(String key) {
        // Non-string values such as a JSON boolean are turned into text by the reader first. Blank
        // or unrecognised text then yields false.
        String value = reader.getString(json, key, null);
        return ((ConfigParser) reader.parser).parseBoolean(value, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        String value = reader.getString(json, key, null);
        return ((ConfigParser) reader.parser).parseBoolean(value, defaultValue);
    }

    public long getLong(long defaultValue, String key) {
        return reader.getLong(json, key, defaultValue);
    }

    /**
     * The default comes first in the arguments. Blank or malformed text returns defaultValue, and
     * plain digits are taken as milliseconds.
     */
    public long getDuration(long defaultValue, String key) {
        String value = reader.getString(json, key, null);
        return ((ConfigParser) reader.parser).parseDuration(defaultValue, value);
    }

    public ConfigArray getArray(String key) {
        Object raw = reader.resolveValue(key, json);
        JSONArray array = raw instanceof JSONArray ? (JSONArray) raw : null;
        return array == null ? null : new ConfigArray(array, reader);
    }

    public ConfigObject getObject(String key) {
        Object raw = reader.resolveValue(key, json);
        JSONObject object = raw instanceof JSONObject ? (JSONObject) raw : null;
        return object == null ? null : new ConfigObject(object, reader);
    }

    public String getString(String key) {
        return reader.getString(json, key, null);
    }

    public String getString(String key, String defaultValue) {
        return reader.getString(json, key, defaultValue);
    }

    /**
     * A missing or non-array value returns defaultValue unchanged; otherwise the parser may return
     * the listed names or one weighted pick.
     */
    public String[] getStringArray(String key, String[] defaultValue) {
        Object raw = reader.resolveValue(key, json);
        JSONArray array = raw instanceof JSONArray ? (JSONArray) raw : null;
        return array == null ? defaultValue : ((ConfigParser) reader.parser).parseStringArray(array, defaultValue);
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
