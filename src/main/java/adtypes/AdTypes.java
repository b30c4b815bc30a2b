package adtypes;

import app.lifecycle.AppLogger2;

/**
 * Names of the ad types used across the ads code: 1 interstitial, 2 rewarded, 3 banner, 4 native,
 * 5 full-screen native, 6 app open, 7 rewarded interstitial.
 */
public final class AdTypes {
    private static final String[] FORMAT_NAMES = {
            "Unknown", "Interstitial", "Rewarded", "Banner", "Native", "FullScreenNative", "AppOpen", "RewardedInterstitial"
    };

    private AdTypes() {
    }

    public static String getFormatName(int adType) {
        return adType >= 0 && adType < FORMAT_NAMES.length ? FORMAT_NAMES[adType] : FORMAT_NAMES[0];
    }

    public static String getName(int adType) {
        return getFormatName(adType);
    }

    public static String getTypeName(int adType) {
        return getFormatName(adType);
    }

    /** The ad type of a format name; 0 when the name is unknown. */
    public static int fromFormatName(String formatName) {
        for (int i = 1; i < FORMAT_NAMES.length; i++) {
            if (FORMAT_NAMES[i].equals(formatName)) {
                return i;
            }
        }
        return 0;
    }

    /** Appends the delay and logs the message. */
    public static void logWithDelay(StringBuilder builder, long delay, AppLogger2 logger) {
        builder.append(delay);
        logger.debug(builder.toString());
    }
}
