package app.savedstate;

import android.app.LocaleManager;
import android.os.LocaleList;

/** Reads and sets the app locales through the platform locale service (API 33 and up). */
public final class LocaleServiceHelper {
    private LocaleServiceHelper() {
    }

    public static LocaleList getLocales(Object localeService) {
        return ((LocaleManager) localeService).getApplicationLocales();
    }

    public static void setLocales(Object localeService, LocaleList locales) {
        ((LocaleManager) localeService).setApplicationLocales(locales);
    }
}
