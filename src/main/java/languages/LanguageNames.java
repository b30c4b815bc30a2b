package languages;

import java.util.Locale;

public final class LanguageNames {
    /**
     * The language's own name for a code such as "pt_BR" (first letter upper-cased); null or
     * empty gives the system language's name.
     */
    public static String getDisplayName(String code) {
        Locale locale;
        if (code == null || code.isEmpty()) {
            locale = Locale.getDefault();
        } else {
            String[] parts = code.split("_");
            locale = parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
        }
        String name = locale.getDisplayName(locale);
        if (name.isEmpty()) {
            return code;
        }
        return name.substring(0, 1).toUpperCase(locale) + name.substring(1);
    }
}
