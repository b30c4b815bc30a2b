// Stand-in for the ByteDance NPTH crash SDK (not served here): called members only.
package db;

import com.apmps.insight.entity.Header;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;

/** A crash report being assembled: a is its JSON. */
public class a_2 {
    public final JSONObject a = new JSONObject();

    public a_2() {
    }

    /** The process start time. */
    public void a(long startTime) {
        c("start_time", startTime);
    }

    /** The device and app header. */
    public void b(Header header) {
        c("header", new JSONObject(header.values));
    }

    /** A top-level value. */
    public void c(String key, Object value) {
        try {
            a.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    /** A filter value, kept under "filters". */
    public void d(String key, String value) {
        child("filters", key, value);
    }

    /** A custom value, kept under "custom". */
    public void n(String key, String value) {
        child("custom", key, value);
    }

    /** Several filter values at once. */
    public void q(Map<String, String> values) {
        for (Map.Entry<String, String> entry : values.entrySet()) {
            d(entry.getKey(), entry.getValue());
        }
    }

    /** Whether the report carries logcat lines. */
    public Boolean k() {
        org.json.JSONArray logcat = a.optJSONArray("logcat");
        return logcat != null && logcat.length() > 0;
    }

    /** The report's JSON, handed to the report callbacks. */
    public JSONObject m() {
        return a;
    }

    /** Adds the storage info. */
    public static void j(JSONObject report, JSONObject storage) {
        try {
            report.put("storage", storage);
        } catch (JSONException ignored) {
        }
    }

    /** Adds every value of the crash callback's JSON. */
    public static void o(JSONObject report, JSONObject callback) {
        Iterator<String> keys = callback.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                report.put(key, callback.opt(key));
            } catch (JSONException ignored) {
            }
        }
    }

    private void child(String name, String key, String value) {
        try {
            JSONObject child = a.optJSONObject(name);
            if (child == null) {
                child = new JSONObject();
                a.put(name, child);
            }
            child.put(key, value);
        } catch (JSONException ignored) {
        }
    }
}
