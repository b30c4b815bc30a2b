/*
 * Supplies an identifier for the device. It prefers the advertising id from the first provider
 * that works, and otherwise uses a UUID stored in "ad_core_preferences". b(context) queries the
 * providers and caches the winner in c and its data in d. a(context) reads d and falls back to the
 * cached or stored UUID, creating and saving one on first use.
 */
package io.bidmachine;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import prefs.PrefUtils;

import shared.SdkLogs;

import java.util.ArrayList;
import java.util.UUID;

public abstract class b0_2 {
    /**
     * Generated once per class load, so every fallback id created in this process has the same
     * value.
     */
    public static final String a = UUID.randomUUID().toString();

    public static final ArrayList<y_2> b;

    static {
        b = new ArrayList<>(2);
        b.add(new z_2());
        b.add(new a0_2());
    }

    public static String e;
    public static AdvertisingDataManager.AdvertisingData d;
    public static y_2 c;

    public static String a(Context context) {
        String id = d != null ? d.getId() : null;
        // An empty id, or one made of all zeros, counts as missing.
        if (!TextUtils.isEmpty(id) && !"00000000-0000-0000-0000-000000000000".equals(id)) {
            return id;
        }
        if (!TextUtils.isEmpty(e)) {
            return e;
        }
        SharedPreferences preferences = context.getSharedPreferences("ad_core_preferences", Context.MODE_PRIVATE);
        e = PrefUtils.getString(preferences, "uuid");
        if (!TextUtils.isEmpty(e)) {
            return e;
        }
        e = a;
        // apply writes in the background, so e is returned before the write completes.
        preferences.edit().putString("uuid", e).apply();
        return e;
    }

    public static void b(Context context) {
        AdvertisingDataManager.AdvertisingData data = null;
        // Until some provider returns data, c stays null and every call tries the whole list
        // again.
        if (c == null) {
            // Remember the first provider that returns data
            for (y_2 provider : b) {
                if (provider.a.get()) {
                    try {
                        data = provider.a(context);
                    } catch (NoClassDefFoundError error) {
                        // A missing class disables the provider for good, while other errors only
                        // skip it this time.
                        provider.a.set(false);
                        SdkLogs.i(error);
                    } catch (Throwable th2) {
                        SdkLogs.i(th2);
                    }
                }
                if (data != null) {
                    c = provider;
                    d = data;
                    return;
                }
            }
        } else {
            // Once a provider is chosen, only it is asked again, and a null answer keeps the
            // previous data.
            if (c.a.get()) {
                try {
                    data = c.a(context);
                } catch (NoClassDefFoundError noClassDefFoundError) {
                    c.a.set(false);
                    SdkLogs.i(noClassDefFoundError);
                } catch (Throwable th) {
                    SdkLogs.i(th);
                }
            }
            if (data != null) {
                d = data;
            }
        }
    }
}
