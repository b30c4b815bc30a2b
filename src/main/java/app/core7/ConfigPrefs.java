/*
 * Reads two string settings from the "drama_shorts_config" store kept in a static handler. The
 * search string falls back to null, and the content language falls back to the device locale's
 * language code.
 */
package app.core7;

import android.content.Context;
import app.ads.debug.DebugNativeAdHandler;
import app.misc.DimensionUtils;

import java.util.Locale;

public abstract class ConfigPrefs {
    public static final DebugNativeAdHandler STORE;

    static {
        DebugNativeAdHandler prefStore = new DebugNativeAdHandler("drama_shorts_config");
        STORE = prefStore;
    }

    public static String getSearchString(Context context) {
        return STORE.getString(context, "search_str_concat", null);
    }

    public static String getContentLanguage(Context context) {
        Locale locale = DimensionUtils.getLocale();
        String defaultCode = locale.getLanguage();
        // When no content_language value is stored, the current locale's language code is returned
        // instead.
        return STORE.getString(context, "content_language", defaultCode);
    }
}
