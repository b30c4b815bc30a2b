/*
 * Wraps a JSON array so object elements come back as ConfigObject bound to the same reader. String
 * elements go through that reader's ConfigParser.
 */
package config;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ConfigArray {
    public final JSONArray array;
    public final ConfigReader2 reader;

    public ConfigArray(JSONArray array, ConfigReader2 reader) {
        this.array = array;
        this.reader = reader;
    }

    public ConfigObject getObject(int index) {
        JSONObject object = array.optJSONObject(index);
        return object == null ? null : new ConfigObject(object, reader);
    }

    public String getString(int index) {
        String value = array.optString(index);
        // The reader's parser field is cast to ConfigParser, so this only works for a reader built
        // with the parser constructor.
        return ((ConfigParser) reader.parser).replacePlaceholders(value, "");
    }

    @Override
    public String toString() {
        return array.toString();
    }
}
