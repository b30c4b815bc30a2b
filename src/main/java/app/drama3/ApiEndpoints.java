package app.drama3;

/**
 * Where the catalogue API lives: the "catalogue.url" setting (a system property) when given, else
 * the "base" domain the last SDK config answer stored. Endpoint paths are appended to it, so it
 * ends with "/"; with neither set it is empty.
 */
public final class ApiEndpoints {
    public static ApiEndpoints instance;

    public static ApiEndpoints getInstance() {
        if (instance == null) {
            synchronized (ApiEndpoints.class) {
                if (instance == null) {
                    instance = new ApiEndpoints();
                }
            }
        }
        return instance;
    }

    public static String getBaseUrl() {
        String base = System.getProperty("catalogue.url", "");
        if (base.isEmpty()) {
            // PrefsStore is null until init has set the application context
            PrefsStore prefs = PrefsStore.getInstance();
            base = prefs != null ? prefs.getString("base", "") : "";
        }
        return base.isEmpty() || base.endsWith("/") ? base : base + "/";
    }
}
