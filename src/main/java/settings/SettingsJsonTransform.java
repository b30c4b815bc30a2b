package settings;

import org.json.JSONException;
import org.json.JSONObject;

// Builds settings from the JSON of one settings version.
public interface SettingsJsonTransform {
    Settings buildFromJson(Object timeProvider, JSONObject json) throws JSONException;
}
