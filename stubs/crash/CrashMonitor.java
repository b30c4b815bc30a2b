// Stand-in for the APM crash monitor SDK (not served here): called members only.
package crash;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * A crash monitor for one app id. The collection service is not served here: reported errors go
 * to the log, with the custom params and the extra data of the provider.
 */
public final class CrashMonitor {
    /** What the monitor sends along with each report. */
    public static final class Config {
        public String[] processNames;
        public String deviceId;
        public String channel;
    }

    public final String aid;
    public final long versionCode;
    public final String versionName;
    public final Config config = new Config();
    public final Map<String, String> customParams = new HashMap<>();
    public ExtraDataProvider extraDataProvider;

    public CrashMonitor(String aid, long versionCode, String versionName, String[] processNames) {
        this.aid = aid;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.config.processNames = processNames;
    }

    public void reportError(String message, String type, Throwable throwable) {
        Map<String, String> data = new HashMap<>(customParams);
        if (extraDataProvider != null) {
            Map<? extends String, ? extends String> extra = extraDataProvider.getUserData(new ExtraDataRequest(type));
            if (extra != null) {
                data.putAll(extra);
            }
        }
        Log.e("CrashMonitor", "[" + aid + "/" + config.deviceId + "] " + type + ": " + message + " " + data, throwable);
    }
}
