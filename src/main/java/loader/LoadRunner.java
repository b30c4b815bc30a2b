package loader;

import retryaction.RetryDecision;

/** Retry decisions a load callback can answer. */
public final class LoadRunner {
    /** Don't retry; the error is fatal. */
    public static final RetryDecision fatalNoRetry = RetryDecision.DONT_RETRY_FATAL;

    private LoadRunner() {}
}
