package app.remoteconfig;

import android.os.SystemClock;

import app.lifecycle.AppLogger2;
import app.time.TimeProvider;

import config.RemoteConfigHelper;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class RemoteConfigReader implements TimeProvider {

    @Override
    public long getTime() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * Reads the remote value for resolveTestKey(key) as a JSON object and returns each top-level entry
     * as a string via optString. Returns null when the config is not ready, the key has no value,
     * the JSON is invalid or the object is empty. It never returns an empty map.
     */
    public static HashMap getConfigMap(String key) {
        AppLogger2 logger = RemoteConfigHelper.logger;
        JSONObject jSONObject;
        if (!RemoteConfigHelper.isReady()) {
            logger.debug("Frc is not ready. Key:".concat(key));
            jSONObject = null;
        } else {
            String fullKey = RemoteConfigHelper.resolveTestKey(key);
            if (RemoteConfigHelper.hasRemoteKey(fullKey)) {
                String json = RemoteConfigHelper.remoteConfig.getString(fullKey);
                try {
                    jSONObject = new JSONObject(json);
                } catch (JSONException e) {
                    logger.error(null, e);
                    jSONObject = null;
                }
            } else {
                jSONObject = null;
            }
        }
        if (jSONObject != null) {
            HashMap hashMap = new HashMap();
            Iterator<String> keys = jSONObject.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                hashMap.put(next, jSONObject.optString(next));
            }
            if (hashMap.size() > 0) {
                return hashMap;
            }
            return null;
        }
        return null;
    }
}
