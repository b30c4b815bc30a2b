package config;

import org.json.JSONArray;
import org.json.JSONObject;

/** One fetched set of remote config values with its template version and rollout metadata. */
public final class ConfigValues {
    public final JSONObject configs;
    public final JSONArray rolloutMetadata;
    public final long templateVersion;

    public ConfigValues(JSONObject configs, JSONArray rolloutMetadata, long templateVersion) {
        this.configs = configs;
        this.rolloutMetadata = rolloutMetadata;
        this.templateVersion = templateVersion;
    }
}
