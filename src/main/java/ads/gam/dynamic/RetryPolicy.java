package ads.gam.dynamic;

/**
 * The wait before a waterfall pass is run again. One instance is shared by every format of a
 * GamAdsManager; the wait doubles with each retry, from 1 s up to 1 min.
 */
public final class RetryPolicy {
    public static final long BASE_DELAY_MS = 1000L;
    public static final long MAX_DELAY_MS = 60000L;

    /** The wait before retry number {@code retry} (1 for the first). */
    public long delayMillis(int retry) {
        if (retry <= 1) {
            return BASE_DELAY_MS;
        }
        // Shifting past 6 would pass the cap anyway, so larger counts take the cap directly.
        return retry > 7 ? MAX_DELAY_MS : Math.min(MAX_DELAY_MS, BASE_DELAY_MS << (retry - 1));
    }
}
