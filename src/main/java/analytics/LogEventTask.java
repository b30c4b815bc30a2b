package analytics;

import android.os.Bundle;

/** An event queued on the measurement worker, logged there through its logger. */
public class LogEventTask implements Runnable {
    public final Object logger;
    public final String appId;
    public final String name;
    public final Bundle params;

    public LogEventTask(Object logger, String appId, String name, Bundle params) {
        this.logger = logger;
        this.appId = appId;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        app.tracking.AdListenerRegistry.getInstance().logEvent(name, bundleToMap(params));
    }

    private static java.util.HashMap<String, Object> bundleToMap(Bundle bundle) {
        java.util.HashMap<String, Object> map = new java.util.HashMap<>();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                map.put(key, bundle.get(key));
            }
        }
        return map;
    }
}
