package analytics;

import android.os.Bundle;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/** The analytics component: user properties and events, each under the origin that set it. */
public final class AnalyticsImpl implements AnalyticsProvider {
    public final Sdk analytics = new Sdk();

    /** Logs an event of the origin with its parameters. */
    public void logEvent(String origin, String name, Bundle params) {
        Log.d("Analytics", "logEvent origin=" + origin + ", name=" + name + ", params=" + params);
    }

    /** Keeps the user properties that were set. */
    public static final class Sdk {
        public final Map<String, Object> userProperties = new HashMap<>();

        public void setUserProperty(String origin, String name, Object value) {
            userProperties.put(name, value);
        }
    }
}
