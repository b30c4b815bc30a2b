package coroutinecore;

/**
 * A completed-with-failure state; handled tells whether the failure was already reported.
 */
public class ResultFailure {
    public final boolean handled;
    public final Throwable cause;

    public ResultFailure(boolean handled, Throwable cause) {
        this.handled = handled;
        this.cause = cause;
    }
}
