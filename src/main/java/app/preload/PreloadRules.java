package app.preload;

/** When the next episode may be fetched ahead of time. */
public final class PreloadRules {
    private PreloadRules() {
    }

    /** The key must name an episode (1 or more) of a drama. */
    public static boolean isEligible(app.adsdk.AdSdkUtils key) {
        return key != null && key.getVersion() >= 1 && key.getFullKey() != null;
    }

    /** Only the episode right after the current one, and only if the drama has it. */
    public static boolean isWithinRange(int currentEp, int totalEps, int targetEp) {
        return targetEp == currentEp + 1 && targetEp <= totalEps;
    }
}
