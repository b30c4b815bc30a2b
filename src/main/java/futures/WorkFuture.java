package futures;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * A unit of work and the future of its result; listeners may wait on the future.
 */
public class WorkFuture {
    public final ListenableFuture<?> future;

    public WorkFuture(ListenableFuture<?> future) {
        this.future = future;
    }
}
