package crashdata;

import org.json.JSONException;
import org.json.JSONObject;

/** The JSON body of a crash report, with its "filters" and "custom" sections. */
public class CrashBody {
    public final JSONObject json;

    public CrashBody() {
        this(new JSONObject());
    }

    public CrashBody(JSONObject json) {
        this.json = json;
    }

    public void put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    public void putFilter(String key, String value) {
        putInto("filters", key, value);
    }

    public void putExtra(String key, String value) {
        putInto("custom", key, value);
    }

    private void putInto(String section, String key, String value) {
        try {
            JSONObject object = json.optJSONObject(section);
            if (object == null) {
                object = new JSONObject();
                json.put(section, object);
            }
            object.put(key, value);
        } catch (JSONException ignored) {
        }
    }
}
