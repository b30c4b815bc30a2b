/*
 * Retries ad loading on the main thread with exponential backoff plus random jitter, and stops
 * after ten attempts. scheduleRetry posts a DispatchRunnable3 that holds the zero-based index of
 * the attempt, then increments the count. reset zeroes both counters and removes every queued
 * callback, which cancels any pending retry.
 */
package app.ads4;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import app.core.LogFormatter;
import app.core.DispatchRunnable3;
import app.lifecycle.AppLogger2;
import logs.LogUtils;

import java.util.Random;

public final class AdRetryHelper {
    public static final AppLogger2 LOGGER = new AppLogger2("AdRetryHelper");
    public final Handler handler = new Handler(Looper.getMainLooper());
    public volatile int retryCount = 0;
    public volatile long retryDelay = 0;

    public final void reset() {
        LOGGER.debug("==> reset");
        this.retryCount = 0;
        this.retryDelay = 0L;
        this.handler.removeCallbacksAndMessages(null);
    }

    public final void scheduleRetry(TagFilter tagHelper) {
        // Counts 0 to 9 schedule a retry, so at most ten retries are scheduled between resets.
        if (this.retryCount >= 10) {
            LOGGER.debug("has retried max times, cancel retry, maxTimes: " + 10);
            return;
        }
        // Exponential backoff capped at 30s, plus a random jitter
        long rawDelay = AdLoader.getInstance().config.retryInterval * ((long) Math.pow(2.0d, this.retryCount));
        long delayMillis = Math.min(rawDelay, 30000L);
        // Example: retryInterval 1000 and retryCount 3 give raw 8000, which is under the cap, plus
        // 0 to 499 ms of jitter, so the delay is 8000 to 8499 ms. At count 5, raw 32000 is capped
        // to 30000.
        this.retryDelay = new Random().nextInt(500) + delayMillis;
        AppLogger2 logger = LOGGER;
        StringBuilder builder = new StringBuilder("==> Delay ");
        builder.append(this.retryDelay);
        LogFormatter.appendValue(builder, " ms, raw: ", rawDelay, ", mLoadRetryTimes: ");
        LogUtils.appendAndLog(builder, this.retryCount, logger);
        int targetRetry = this.retryCount;
        SystemClock.elapsedRealtime();
        this.handler.postDelayed(new DispatchRunnable3(this, targetRetry, tagHelper), this.retryDelay);
        this.retryCount++;
    }
}
