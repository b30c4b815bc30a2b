package enums;

/**
 * The CAPI key names of the user-data and app-data target codes (0 is no target).
 */
public final class EnumKeys {
    private static final String[] KEYS = {
            null, "anon_id", "app_user_id", "madid", "page_id", "page_scoped_user_id",
            "advertiser_tracking_enabled", "application_tracking_enabled", "consider_views",
            "device_token", "extinfo", "install_referrer", "installer_package", "url_schemes"
    };

    private EnumKeys() {
    }

    public static String rawValue(int code) {
        if (code <= 0 || code >= KEYS.length) {
            throw new IllegalArgumentException("No key for code " + code);
        }
        return KEYS[code];
    }
}
