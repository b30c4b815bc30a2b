package app.core2;

import android.os.SystemClock;

import java.math.RoundingMode;
import java.util.concurrent.TimeoutException;

/**
 * Offsets timestamps according to the first sample's timestamp.
 */
public final class TimestampAdjuster {
    /** Value of an unset timestamp. */
    private static final long TIME_UNSET = -9223372036854775807L;
    /**
     * First sample timestamp value meaning that the target timestamp is supplied through
     * {@link #probeTimestampOffset(long, long, boolean)}.
     */
    private static final long MODE_SHARED = 9223372036854775806L;
    /** One more than the largest 33-bit PTS. */
    private static final long MAX_PTS_PLUS_ONE = 8589934592L;

    /**
     * Per-thread target used for the first adjustment when firstTimestamp is MODE_SHARED. The
     * thread that makes that adjustment must have stored a value here first.
     */
    public final ThreadLocal<Long> pendingTimestamp = new ThreadLocal<>();
    /**
     * Long.MAX_VALUE means no offset at all; MODE_SHARED means the target comes from
     * pendingTimestamp.
     */
    public long firstTimestamp;
    public long lastUnadjusted;
    /**
     * TIME_UNSET means not yet initialized; the first adjusted timestamp fixes it.
     */
    public long offset;

    public TimestampAdjuster(long firstSampleTimestampUs) {
        reset(firstSampleTimestampUs);
    }

    /**
     * Adjusts a time stamp.
     *
     * @param timestampUs The timestamp to adjust in microseconds.
     * @return The adjusted timestamp in microseconds.
     */
    public synchronized long adjustTimestamp(long timestampUs) {
        // Unset input passes through without initializing the offset.
        if (timestampUs == TIME_UNSET) {
            return TIME_UNSET;
        }
        if (!isInitialized()) {
            long targetTimestamp = firstTimestamp == MODE_SHARED ? pendingTimestamp.get() : firstTimestamp;
            // the first timestamp sets the desired value and corresponding offset
            offset = targetTimestamp - timestampUs;
            // Wakes threads blocked in probeTimestampOffset waiting for initialization.
            notifyAll();
        }
        lastUnadjusted = timestampUs;
        return timestampUs + offset;
    }

    /**
     * Converts the unsigned 33-bit PTS into a signed 64-bit time, relative to the first PTS.
     *
     * @param pts The 33-bit PTS.
     * @return The adjusted PTS.
     */
    public synchronized long adjustWithRollover(long pts) {
        if (pts == TIME_UNSET) {
            return TIME_UNSET;
        }
        long adjusted = pts;
        if (lastUnadjusted != TIME_UNSET) {
            // Converts the last microsecond value to 90 kHz ticks, e.g. 1,000,000 us becomes
            // 90,000.
            long lastPts = PlayerUtils.scaleLargeValue(lastUnadjusted, 90000L, 1000000L, RoundingMode.DOWN);
            // Rounds to the nearest wrap count. With lastPts 8,589,934,000 and pts 100, the count
            // is 1, and 8,589,934,692 is chosen over 100.
            long circularnessAdjustedLastPts90k = (lastPts + MAX_PTS_PLUS_ONE / 2) / MAX_PTS_PLUS_ONE;
            long previousCycleTimestamp = (circularnessAdjustedLastPts90k - 1) * MAX_PTS_PLUS_ONE + adjusted;
            long currentCycleTimestamp = circularnessAdjustedLastPts90k * MAX_PTS_PLUS_ONE + adjusted;
            // Choose the timestamp that is closest to the last one.
            adjusted = Math.abs(previousCycleTimestamp - lastPts) < Math.abs(currentCycleTimestamp - lastPts)
                    ? previousCycleTimestamp
                    : currentCycleTimestamp;
        }
        // Back to microseconds, e.g. 90,000 ticks give 1,000,000 us.
        long timeUs = PlayerUtils.scaleLargeValue(adjusted, 1000000L, 90000L, RoundingMode.DOWN);
        return adjustTimestamp(timeUs);
    }

    /**
     * Like {@link #adjustWithRollover(long)} but returns the next possible rollover timestamp (as opposed to choosing the "nearest" rollover).
     * @param pts The 33-bit PTS.
     * @return The adjusted PTS.
     */
    public synchronized long adjustWithRolloverNext(long pts) {
        if (pts == TIME_UNSET) {
            return TIME_UNSET;
        }
        long adjusted = pts;
        if (lastUnadjusted != TIME_UNSET) {
            long lastPts = PlayerUtils.scaleLargeValue(lastUnadjusted, 90000L, 1000000L, RoundingMode.DOWN);
            // Floors to the current wrap count, so the result is never before lastPts.
            long circularnessAdjustedLastPts90k = lastPts / MAX_PTS_PLUS_ONE;
            long previousCycleTimestamp = circularnessAdjustedLastPts90k * MAX_PTS_PLUS_ONE + adjusted;
            long nextCycleTimestamp = (circularnessAdjustedLastPts90k + 1) * MAX_PTS_PLUS_ONE + adjusted;
            // Take the current cycle unless it lies before the last timestamp.
            if (previousCycleTimestamp >= lastPts) {
                adjusted = previousCycleTimestamp;
            } else {
                adjusted = nextCycleTimestamp;
            }
        }
        long timeUs = PlayerUtils.scaleLargeValue(adjusted, 1000000L, 90000L, RoundingMode.DOWN);
        return adjustTimestamp(timeUs);
    }

    /**
     * Returns the first sample timestamp, if available.
     *
     * @return The first sample timestamp in microseconds, or an unset value if it isn't
     * available.
     */
    public synchronized long getLastAdjusted() {
        // Returns firstTimestamp; both special modes report TIME_UNSET.
        return firstTimestamp == Long.MAX_VALUE || firstTimestamp == MODE_SHARED ? TIME_UNSET : firstTimestamp;
    }

    /**
     * Returns whether the adjuster has been initialized.
     */
    public synchronized boolean isInitialized() {
        return offset != TIME_UNSET;
    }

    /** Resets the instance. */
    public synchronized void reset(long firstSampleTimestampUs) {
        this.firstTimestamp = firstSampleTimestampUs;
        // Long.MAX_VALUE starts initialized with a zero offset, so timestamps pass through
        // unchanged.
        this.offset = firstSampleTimestampUs == Long.MAX_VALUE ? 0L : TIME_UNSET;
        lastUnadjusted = TIME_UNSET;
    }

    /**
     * Supplies the target timestamp for the current thread, or blocks until the adjuster has been
     * initialized.
     *
     * @param timestampUs        The timestamp to store for the current thread, in microseconds.
     * @param timeoutMs          The probe timeout in milliseconds. Use {@code 0} for an indefinite timeout.
     * @param isThreadLocalValue Whether {@code timestampUs} is stored as this thread's target
     *                           timestamp instead of waiting.
     */
    public synchronized void probeTimestampOffset(long timestampUs, long timeoutMs, boolean isThreadLocalValue)
            throws InterruptedException, TimeoutException {
        // Valid only in MODE_SHARED mode.
        com.bumptech.glide.g_2.x(firstTimestamp == MODE_SHARED);
        if (isInitialized()) {
            return;
        }
        if (isThreadLocalValue) {
            pendingTimestamp.set(timestampUs);
        } else {
            long elapsedSinceStartMs = 0L;
            long remainingTimeMs = timeoutMs;
            // Loops to recheck after early or spurious wakeups.
            while (!isInitialized()) {
                if (timeoutMs == 0L) {
                    wait();
                } else {
                    // Remaining time must stay positive, since wait(0) would block without limit.
                    com.bumptech.glide.g_2.x(remainingTimeMs > 0L);
                    long beforeWaitTimeMs = SystemClock.elapsedRealtime();
                    wait(remainingTimeMs);
                    elapsedSinceStartMs += SystemClock.elapsedRealtime() - beforeWaitTimeMs;
                    // E.g. with a 500 ms timeout and a wake after 200 ms, the next wait gets 300
                    // ms.
                    if (elapsedSinceStartMs >= timeoutMs && !isInitialized()) {
                        String message = "TimestampAdjuster failed to"
                                + " initialize in "
                                + timeoutMs
                                + " milliseconds";
                        throw new TimeoutException(message);
                    }
                    remainingTimeMs = timeoutMs - elapsedSinceStartMs;
                }
            }
        }
    }
}
