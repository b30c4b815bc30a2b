package coroutinecore;

import java.util.concurrent.CancellationException;

/**
 * Cancellation of a job, naming the coroutine that was cancelled.
 */
public class JobCancellationException extends CancellationException {
    public final Object coroutine;

    public JobCancellationException(String message, Object coroutine) {
        super(message);
        this.coroutine = coroutine;
    }
}
