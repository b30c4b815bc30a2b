package tracking;

/**
 * Fills the timestamp and random macros of a tracking URL.
 */
public final class UrlMacros {
    private UrlMacros() {
    }

    public static String expand(String url) {
        if (url == null) {
            return null;
        }
        return url.replace("[TIMESTAMP]", String.valueOf(System.currentTimeMillis()))
                .replace("[CACHEBUSTING]", String.valueOf((int) (Math.random() * 1.0E8)));
    }
}
