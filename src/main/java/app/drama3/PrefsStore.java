/*
 * Wraps the private "jowospUtils" SharedPreferences file in one shared instance, kept in a static
 * map under that name. The instance can only be built once SdkConfig.appContext is set.
 */
package app.drama3;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public final class PrefsStore {
    public static final HashMap instances = new HashMap();
    public SharedPreferences prefs;

    /**
     * Without an app context, prefs stays null, so reads return "" and writes are dropped.
     */
    public PrefsStore() {
        Context context = SdkConfig.appContext;
        if (context != null) {
            this.prefs = context.getSharedPreferences("jowospUtils", Context.MODE_PRIVATE);
        }
    }

    public static PrefsStore getInstance() {
        Object obj = instances.get("jowospUtils");
        // With no instance yet and no app context, this returns null rather than building a store
        // with no prefs.
        if (obj != null || SdkConfig.appContext == null) {
            return (PrefsStore) obj;
        }
        synchronized (PrefsStore.class) {
            obj = instances.get("jowospUtils");
            if (obj == null) {
                obj = new PrefsStore();
                instances.put("jowospUtils", obj);
            }
        }
        return (PrefsStore) obj;
    }

    public final String getString(String key, String defValue) {
        SharedPreferences localSharedPreferences = prefs;
        if (localSharedPreferences != null) {
            return localSharedPreferences.getString(key, defValue);
        }
        // This returns "" rather than defValue when there are no prefs.
        return "";
    }

    public final void putString(String key, String value) {
        SharedPreferences localSharedPreferences = prefs;
        if (localSharedPreferences != null) {
            SharedPreferences.Editor localEditor = localSharedPreferences.edit();
            // apply updates the in-memory values at once and writes them to disk in the
            // background.
            localEditor.putString(key, value).apply();
        }
    }
}
