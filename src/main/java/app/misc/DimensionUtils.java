package app.misc;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.LocaleList;
import android.util.TypedValue;

import java.io.Closeable;
import java.io.IOException;
import java.util.Locale;
import java.util.Map;

import settings.PrefsHolder;

/** Size conversion, locale and small collection helpers. */
public final class DimensionUtils {
    private DimensionUtils() {
    }

    public static int dpToPx(float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics()));
    }

    public static int spToPx(float sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics()));
    }

    /** The first locale the system is set to. */
    public static Locale getLocale() {
        LocaleList list = Resources.getSystem().getConfiguration().getLocales();
        return list.isEmpty() ? Locale.getDefault() : list.get(0);
    }

    public static Locale getCurrentLocale() {
        return Locale.getDefault();
    }

    public static boolean contains(String value, String[] values) {
        if (values == null) {
            return false;
        }
        for (String v : values) {
            if (v == null ? value == null : v.equals(value)) {
                return true;
            }
        }
        return false;
    }

    /** Copies each bundle entry into the map as text. */
    public static void putBundleToMap(Bundle bundle, Map map) {
        if (bundle == null) {
            return;
        }
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            map.put(key, value == null ? null : String.valueOf(value));
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * The base context the activity is built on: in the language chosen on the language screen
     * ("language" in framework_config), or unchanged while none is chosen ("auto").
     */
    public static Context wrapContext(Context base) {
        SharedPreferences prefs = base == null ? null : base.getSharedPreferences("framework_config", Context.MODE_PRIVATE);
        Locale locale = PrefsHolder.localeOf(prefs == null ? null : prefs.getString("language", null));
        if (locale == null) {
            return base;
        }
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(locale);
        return base.createConfigurationContext(configuration);
    }

    /** The activity keeps the system density: nothing to change. */
    public static void adjust(Activity activity) {
    }
}
