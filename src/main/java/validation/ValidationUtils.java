package validation;

import android.text.TextUtils;

/** Checks of the origin and names analytics calls carry. */
public final class ValidationUtils {
    private ValidationUtils() {
    }

    /** An origin is valid when it names one. */
    public static boolean isValidName(String origin) {
        return !TextUtils.isEmpty(origin);
    }

    /** A user property of an origin is valid when both are named. */
    public static boolean isValidPair(String origin, String name) {
        return !TextUtils.isEmpty(origin) && !TextUtils.isEmpty(name);
    }
}
