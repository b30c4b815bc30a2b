package source;

import org.json.JSONObject;

/** Condition values read from a JSON object. */
public final class JsonSource {
    public final JSONObject json;

    public JsonSource(JSONObject json) {
        this.json = json;
    }

    public Object get(String key) {
        return json == null ? null : json.opt(key);
    }
}
