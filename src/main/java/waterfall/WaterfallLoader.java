package waterfall;

import java.util.concurrent.atomic.AtomicInteger;

import io.bidmachine.AdsFormat;

/**
 * Loads a waterfall of ad units for a format, retrying after failures with a delay that grows
 * from retryBase seconds up to maxRetryDegree doublings.
 */
public class WaterfallLoader {
    public final AdsFormat adsFormat;
    public final AtomicInteger failedAttempts = new AtomicInteger();
    public final int maxRetryDegree;
    public final int retryBase;

    public WaterfallLoader(AdsFormat adsFormat, int maxRetryDegree, int retryBase) {
        this.adsFormat = adsFormat;
        this.maxRetryDegree = maxRetryDegree;
        this.retryBase = retryBase;
    }

    /** The delay before the next attempt, in milliseconds. */
    public long nextRetryDelayMs() {
        int degree = Math.min(failedAttempts.get(), maxRetryDegree);
        return (long) retryBase * 1000L * (1L << degree);
    }
}
