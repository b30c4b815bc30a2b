package app.parsing;

import org.json.JSONException;
import org.json.JSONObject;

public final class PayloadParser {
    /** The payload as a JSON object, or null when it is not one. */
    public static JSONObject parse(String payload) {
        try {
            return new JSONObject(payload);
        } catch (JSONException e) {
            return null;
        }
    }
}
