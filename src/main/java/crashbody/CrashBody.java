package crashbody;

import org.json.JSONException;
import org.json.JSONObject;

/** The body of a crash report: its fields, and the filter fields it is sorted by. */
public class CrashBody {
    public final JSONObject json = new JSONObject();
    public final JSONObject filters = new JSONObject();

    public CrashBody put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
        return this;
    }

    public CrashBody putFilter(String key, Object value) {
        try {
            filters.put(key, value);
        } catch (JSONException ignored) {
        }
        return this;
    }
}
