package app.ads.type;

/**
 * Names of the ad types: 0 interstitial, 1 rewarded, 2 native, 3 banner, 4 app open,
 * 5 rewarded interstitial.
 */
public final class AdTypes {
    public static String nameOf(int adType) {
        switch (adType) {
            case 0:
                return "Interstitial";
            case 1:
                return "Rewarded";
            case 2:
                return "Native";
            case 3:
                return "Banner";
            case 4:
                return "AppOpen";
            case 5:
                return "RewardedInterstitial";
            default:
                return "Unknown";
        }
    }

    /** The ad format name used in revenue reports. */
    public static String formatOf(int adType) {
        switch (adType) {
            case 0:
                return "INTERSTITIAL";
            case 1:
                return "REWARDED";
            case 2:
                return "NATIVE";
            case 3:
                return "BANNER";
            case 4:
                return "APP_OPEN";
            case 5:
                return "REWARDED_INTERSTITIAL";
            default:
                return "UNKNOWN";
        }
    }
}
