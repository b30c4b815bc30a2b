/*
 * Fans install-referrer outcomes out over the static listeners list. notifyReferrerListeners posts
 * one ReferrerEvent per registered listener, each built from the install_source value saved in the
 * install_referrer preferences. notifyInstallReferrerError logs one error line per listener. With
 * an empty list neither method does anything.
 */
package app.lifecycle;

import android.content.SharedPreferences;

import config.ConfigEvents;
import config.ReferrerEvent;
import config.ReferrerListener;

import java.util.ArrayList;
import java.util.HashMap;

import params.ReferrerParams;

public abstract class InstallReferrerHelper {
    public static final ArrayList listeners;

    public static final AppLogger2 logger;

    static {
        logger = new AppLogger2("InstallReferrerHelper");
        listeners = new ArrayList();
    }

    public static void notifyReferrerListeners() {
        ArrayList arrayList = listeners;
        int size = arrayList.size();
        int index = 0;
        while (index < size) {
            Object item = arrayList.get(index);
            index++;
            ReferrerListener listener = (ReferrerListener) item;
            // The preferences are reread on every pass, and both null preferences and a missing
            // key give "unknown". AppContext.context must be set before this runs.
            SharedPreferences localConfig = AppContext.context.getSharedPreferences("install_referrer", 0);
            String str = "unknown";
            String orDefault = "unknown";
            if (localConfig != null) {
                orDefault = localConfig.getString("install_source", str);
            }
            // The stored source is compared with a fixed string, and the result goes into the
            // params map as "true" or "false".
            boolean matches = "".equals(orDefault);
            ReferrerParams params = new ReferrerParams();
            ((HashMap) params.values).put("", String.valueOf(matches));
            ConfigEvents.post(new ReferrerEvent(params));
        }
    }

    public static void notifyInstallReferrerError(int errorCode) {
        ArrayList arrayList = listeners;
        int size = arrayList.size();
        int index = 0;
        while (index < size) {
            Object item = arrayList.get(index);
            index++;
            ReferrerListener listener = (ReferrerListener) item;
            String msg = "InstallReferrerHelper onInstallReferrerError: " + errorCode;
            ConfigEvents.logger.error(msg, null);
        }
    }
}
