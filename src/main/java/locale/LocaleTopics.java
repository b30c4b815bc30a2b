package locale;

import android.content.Context;

import java.util.Locale;
import java.util.TimeZone;

/** The language, region and time zone the app subscribes push topics by. */
public final class LocaleTopics {
    private LocaleTopics() {
    }

    /** The region to use: the one given, or the device locale's when none is given. */
    public static String resolveRegion(Context context, String originRegion) {
        if (originRegion != null && !originRegion.isEmpty()) {
            return originRegion.toLowerCase(Locale.ROOT);
        }
        return context.getResources().getConfiguration().getLocales().get(0).getCountry().toLowerCase(Locale.ROOT);
    }

    public static String getLanguage(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0).getLanguage().toLowerCase(Locale.ROOT);
    }

    /** The time zone topic: "tz_" and the zone's offset from UTC in hours, e.g. tz_8 or tz_-5. */
    public static String getTimezoneTopic() {
        int offsetHours = TimeZone.getDefault().getRawOffset() / 3600000;
        return "tz_" + offsetHours;
    }
}
