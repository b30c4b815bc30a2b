package app.core2;

import androidx.media3.common.util.Util;
import java.math.RoundingMode;

/** Player arithmetic shared by the timestamp code. */
public final class PlayerUtils {
    private PlayerUtils() {
    }

    /** value * multiplier / divisor without overflow, rounded as given. */
    public static long scaleLargeValue(long value, long multiplier, long divisor, RoundingMode roundingMode) {
        return Util.scaleLargeValue(value, multiplier, divisor, roundingMode);
    }
}
