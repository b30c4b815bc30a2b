package privacy;

import org.json.JSONException;
import org.json.JSONObject;

public final class PrivacySheetParser {
    /** The JSON object of a privacy sheet payload, or null when it is not valid JSON. */
    public static JSONObject parse(String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        try {
            return new JSONObject(value);
        } catch (JSONException e) {
            return null;
        }
    }
}
