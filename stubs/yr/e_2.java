// Stand-in for the ByteDance NPTH crash SDK (not served here): called members only.
package yr;

import android.os.Environment;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/** Storage info for crash reports. */
public final class e_2 {
    private e_2() {
    }

    /** Free and total bytes of the data partition. */
    public static JSONObject d() {
        JSONObject storage = new JSONObject();
        File data = Environment.getDataDirectory();
        try {
            storage.put("inner_free", data.getFreeSpace());
            storage.put("inner_total", data.getTotalSpace());
        } catch (JSONException ignored) {
        }
        return storage;
    }
}
