package license;

import org.json.JSONObject;

// Configuration data fetched for the licence flow.
public final class ConfigPayload {
    public final JSONObject data;

    public ConfigPayload(JSONObject data) {
        this.data = data;
    }
}
