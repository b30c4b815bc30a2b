package coroutinecore;

/**
 * Wraps an exception that must be thrown to the caller unchanged.
 */
public class ContinuationException extends RuntimeException {
    public final Throwable exception;

    public ContinuationException(Throwable exception) {
        super(exception);
        this.exception = exception;
    }
}
