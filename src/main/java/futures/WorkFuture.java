package futures;

import java.util.concurrent.Future;

/**
 * A unit of work and the future of its result.
 */
public class WorkFuture {
    public final Future<?> future;

    public WorkFuture(Future<?> future) {
        this.future = future;
    }
}
