package di.provider;

import handlers.MultiHandler;
import inject.ProviderCallback;
import inject.ValueProvider;
import suppliers.MultiSupplier;

/** Provider whose delegate may be set later; callbacks added before that are chained. */
public final class DeferredProvider implements ValueProvider {
    public static final MultiHandler SENTINEL_ABSENT = new MultiHandler(26);

    /**
     * Compared by identity; any other delegate counts as available.
     */
    public static final MultiSupplier SENTINEL_PRESENT = new MultiSupplier(5);

    // Callbacks waiting for the delegate, chained one after another.
    public ProviderCallback listeners;

    // Equal to SENTINEL_PRESENT while no real delegate is available.
    public volatile ValueProvider delegate;

    public DeferredProvider(MultiHandler listeners, ValueProvider delegate) {
        this.listeners = listeners;
        this.delegate = delegate;
    }

    /**
     * Adds a callback that is run with the delegate, right away if it is already available.
     *
     * @param callback The callback to run with the delegate.
     */
    public final void addCallback(ProviderCallback callback) {
        ValueProvider local = delegate;
        // Lock-free fast path on the volatile read once a real delegate is set.
        if (local != SENTINEL_PRESENT) {
            // already completed, inform the caller
            callback.onProvided(local);
            return;
        }

        ValueProvider current;
        ValueProvider toNotify;
        synchronized (this) {
            // Read again under the lock, since the delegate may have been set after the first
            // check.
            current = delegate;
            if (current != SENTINEL_PRESENT) {
                // Set meanwhile; the caller is informed outside the lock.
                toNotify = current;
            } else {
                // save the previous one to chain with
                ProviderCallback previousListeners = listeners;

                // The new callback is chained with the earlier ones instead of replacing them.
                listeners = new io.bidmachine.j_2(21, previousListeners, callback);
                toNotify = null;
            }
        }
        // Runs outside the lock, so a slow or re-entrant callback never holds it.
        if (toNotify != null) {
            callback.onProvided(current);
        }
    }

    @Override
    public Object get() {
        // Before a real delegate is set, this asks the SENTINEL_PRESENT placeholder.
        return delegate.get();
    }
}
