package delivery;

import java.util.ArrayList;
import java.util.List;

/** One pending delivery of a result to a listener; delivered at most once. */
public final class ResultDelivery {
    public final Owner owner;
    public final Listener listener;
    public final Object result;
    public boolean delivered;

    public ResultDelivery(Owner owner, Listener listener, Object result) {
        this.owner = owner;
        this.listener = listener;
        this.result = result;
        owner.pendingDeliveries.add(this);
    }

    public interface Listener {
        void deliver(Object result);
    }

    /** Keeps the deliveries not yet run. */
    public static class Owner {
        public final List<ResultDelivery> pendingDeliveries = new ArrayList<>();
    }
}
