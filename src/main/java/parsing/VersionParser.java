package parsing;

import org.json.JSONObject;

/**
 * Reads a service's version from its JSON description.
 */
public final class VersionParser {
    private VersionParser() {
    }

    public static String parse(JSONObject json) {
        return json.optString("version", null);
    }
}
