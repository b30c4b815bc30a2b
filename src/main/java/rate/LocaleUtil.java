package rate;

import android.content.Context;
import android.content.SharedPreferences;

/** Whether the rate-stars screen is due. */
public final class LocaleUtil {
    /** The least time between two showings of the rate-stars screen. */
    public static final long RATE_STARS_INTERVAL_MS = 7L * 24 * 60 * 60 * 1000;

    private LocaleUtil() {
    }

    /** Due while the user has not rated, and the screen was not shown within the interval. */
    public static boolean shouldShowRateStars(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("framework_config", Context.MODE_PRIVATE);
        if (prefs == null) {
            return false;
        }
        if (prefs.getBoolean("has_rated", false)) {
            return false;
        }
        long last = prefs.getLong("last_show_rate_stars_time", 0L);
        return System.currentTimeMillis() - last >= RATE_STARS_INTERVAL_MS;
    }
}
