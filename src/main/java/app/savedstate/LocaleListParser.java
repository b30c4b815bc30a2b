package app.savedstate;

import android.os.LocaleList;

/** Parses comma-separated language tags into a locale list. */
public final class LocaleListParser {
    private LocaleListParser() {
    }

    public static LocaleList parse(String tags) {
        return LocaleList.forLanguageTags(tags == null ? "" : tags);
    }
}
