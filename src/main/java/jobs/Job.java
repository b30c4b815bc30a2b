package jobs;

import java.util.concurrent.CancellationException;

// A unit of work that can be cancelled.
public interface Job {
    boolean isActive();

    void cancel();

    /** Cancels with the given cause; a null cause is a plain cancel. */
    default void cancel(CancellationException cause) {
        cancel();
    }
}
