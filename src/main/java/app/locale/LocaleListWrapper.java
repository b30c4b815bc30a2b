package app.locale;

import android.os.LocaleList;

/** The app's locale list, backed by a platform list; EMPTY has no locales. */
public final class LocaleListWrapper {
    public static final LocaleListWrapper EMPTY = new LocaleListWrapper(new PlatformLocales(LocaleList.getEmptyLocaleList()));

    public final PlatformLocales delegate;

    public LocaleListWrapper(PlatformLocales delegate) {
        this.delegate = delegate;
    }

    public boolean isEmpty() {
        return delegate.localeList.isEmpty();
    }
}
