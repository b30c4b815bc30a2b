package adtype;

import app.lifecycle.AppLogger2;

/**
 * Ad type codes as the app passes them around (1 Interstitial, 2 Rewarded, 3 Banner, 4 Native,
 * 6 AppOpen, 7 RewardedInterstitial) and the small text helpers that go with their log lines.
 */
public final class AdTypes {
    private static final String[] NAMES = {
            null, "Interstitial", "Rewarded", "Banner", "Native", null, "AppOpen", "RewardedInterstitial"
    };

    private AdTypes() {
    }

    /** The code itself when it names a known type, else 0. */
    public static int typeIndex(int adType) {
        return adType > 0 && adType < NAMES.length && NAMES[adType] != null ? adType : 0;
    }

    public static String getName(int adType) {
        int index = typeIndex(adType);
        return index == 0 ? "Unknown" : NAMES[index];
    }

    public static String getFormatName(int adType) {
        return getName(adType);
    }

    public static String getTypeName(int adType) {
        return getName(adType);
    }

    public static String nameOf(int adType) {
        return getName(adType);
    }

    public static String getLabel(int adType) {
        return getName(adType);
    }

    public static String formatOf(int adType) {
        return getName(adType);
    }

    /** The code for a format name, 0 when the name is unknown or null. */
    public static int fromFormatName(String formatName) {
        if (formatName != null) {
            for (int i = 1; i < NAMES.length; i++) {
                if (formatName.equals(NAMES[i])) {
                    return i;
                }
            }
        }
        return 0;
    }

    public static void logWithLong(String message, long value, AppLogger2 logger) {
        logger.debug(message + value);
    }

    public static void logWithDelay(StringBuilder builder, long delay, AppLogger2 logger) {
        builder.append(delay);
        logger.debug(builder.toString());
    }

    public static void appendAndLog(StringBuilder builder, long value, AppLogger2 logger) {
        builder.append(value);
        logger.debug(builder.toString());
    }

    public static String d(String prefix, int value, char suffix) {
        return prefix + value + suffix;
    }

    public static String wrap(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
