package posting;

import java.util.concurrent.ConcurrentLinkedQueue;

// Posts waiting to run, in order.
public final class PendingQueue extends ConcurrentLinkedQueue<Object> {
}
