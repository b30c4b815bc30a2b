package conditions;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.debug.DebugNativeAdHandler;
import common.AppGlobals;

/** The custom conditions set from the debug screen, stored as one JSON object in preferences. */
public final class ConditionStore {
    public static final DebugNativeAdHandler prefs = new DebugNativeAdHandler("conditions");

    private ConditionStore() {
    }

    /** The stored conditions as a mutable map; empty when none are stored or the JSON is bad. */
    public static HashMap<String, String> currentConditions() {
        HashMap<String, String> map = new HashMap<>();
        String json = prefs.getString(AppGlobals.context, "custom_conditions", null);
        if (json == null) {
            return map;
        }
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, object.optString(key));
            }
        } catch (JSONException e) {
            return new HashMap<>();
        }
        return map;
    }
}
