package retryaction;

// Whether a failed load is retried, and after how long.
public final class RetryDecision {
    public static final RetryDecision DONT_RETRY = new RetryDecision(2, -9223372036854775807L);
    public static final RetryDecision DONT_RETRY_FATAL = new RetryDecision(3, -9223372036854775807L);

    public final int type;
    public final long retryDelayMillis;
    public final boolean resetErrorCount;

    public RetryDecision(int type, long retryDelayMillis) {
        this(retryDelayMillis, type, type == 1);
    }

    public RetryDecision(long retryDelayMillis, int type, boolean resetErrorCount) {
        this.type = type;
        this.retryDelayMillis = retryDelayMillis;
        this.resetErrorCount = resetErrorCount;
    }

    public static RetryDecision retryAfter(boolean resetErrorCount, long delayMillis) {
        return new RetryDecision(resetErrorCount ? 1 : 0, delayMillis);
    }

    public boolean isRetry() {
        return type == 0 || type == 1;
    }
}
