// Stand-in for the BidMachine SDK (not served here): called members only.
package io.bidmachine;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

/** A mediated network, its initialization state and the callbacks waiting for it. */
public abstract class NetworkAdapter {
    public final String key;
    public final AtomicBoolean isInitialized = new AtomicBoolean(false);
    public final AtomicBoolean isInitializing = new AtomicBoolean(false);
    public final Set<InitializeCallback> initializeCallbackSet = new CopyOnWriteArraySet<>();

    protected NetworkAdapter(String key) {
        this.key = key;
    }

    /** Told how the network's initialization ended. */
    public interface InitializeCallback {
        void onSuccess(NetworkAdapter adapter);

        void onFail(NetworkAdapter adapter, String error);
    }
}
