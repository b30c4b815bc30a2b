package settings;

import java.util.Locale;

// Language settings: the locale of a stored language id ("en", "zh-TW", "pt_BR").
public final class PrefsHolder {
    private PrefsHolder() {
    }

    public static Locale localeOf(String languageId) {
        if (languageId == null || languageId.isEmpty()) {
            return null;
        }
        String[] parts = languageId.split("[-_]");
        return parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
    }
}
