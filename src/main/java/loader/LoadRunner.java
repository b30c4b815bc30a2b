package loader;

import retryaction.RetryDecision;

/** Retry decisions a load callback can answer. */
public final class LoadRunner {
    /** Don't retry; the error is fatal. */
    public static final RetryDecision fatalNoRetry = new RetryDecision(-9223372036854775807L, 3, false);

    private LoadRunner() {}
}
