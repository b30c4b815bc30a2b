package retry;

/** Retry delays that grow with each attempt up to a cap. */
public final class Backoff {
    private Backoff() {}

    /**
     * The delay before retry number attempt: (attempt - firstAttempt) steps of stepMs, at most
     * maxMs. delayFor(1, 1, 1000, 5000) is 0, delayFor(3, 1, 1000, 5000) is 2000.
     */
    public static long delayFor(int attempt, int firstAttempt, long stepMs, long maxMs) {
        return Math.min((long) Math.max(0, attempt - firstAttempt) * stepMs, maxMs);
    }
}
