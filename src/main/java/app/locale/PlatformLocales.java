package app.locale;

import android.os.LocaleList;

/** A platform locale list. */
public final class PlatformLocales {
    public final LocaleList localeList;

    public PlatformLocales(LocaleList localeList) {
        this.localeList = localeList;
    }
}
