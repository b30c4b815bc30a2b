package app.frc.values;

import org.json.JSONObject;

/** One stored set of config values. */
public class ConfigPayload {
    public final JSONObject json;
    public final long fetchTimeMillis;

    public ConfigPayload(JSONObject json, long fetchTimeMillis) {
        this.json = json;
        this.fetchTimeMillis = fetchTimeMillis;
    }
}
