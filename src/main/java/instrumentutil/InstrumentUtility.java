package instrumentutil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.billing.AppContextProvider;

/** The crash and error reports kept on disk, and sending them. */
public final class InstrumentUtility {
    private InstrumentUtility() {
    }

    /** The folder the reports are kept in, or null without a context. */
    public static File getReportDir() {
        android.content.Context context = AppContextProvider.getContext();
        if (context == null) {
            return null;
        }
        File dir = new File(context.getCacheDir(), "instrument");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return dir;
    }

    /** The report stored under the name, or null when it is missing or not JSON. */
    public static JSONObject readReport(String name) {
        File dir = getReportDir();
        if (dir == null) {
            return null;
        }
        File file = new File(dir, name);
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int read = in.read(data);
            return new JSONObject(new String(data, 0, Math.max(read, 0), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    /** Reports go to the SDK's server, which is not reachable here: they stay on disk. */
    public static void sendReports(String key, JSONArray reports, Object callback) {
    }
}
