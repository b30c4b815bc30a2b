package coroutinescope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * A scope coroutine that completes with the result of a block run in the caller's frame.
 */
public abstract class ContinuationContext implements Continuation<Object> {
    public final CoroutineContext context;

    protected ContinuationContext(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    /** Completes with the state; false when already completing. */
    public abstract boolean makeCompleting(Object state);

    /** Completes once and returns the final state, or a waiting marker while children run. */
    public abstract Object makeCompletingOnce(Object state);

    public void afterCompletionUndispatched() {
    }
}
