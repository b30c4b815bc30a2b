package app.network;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/**
 * Keeps the current network type code and tells its listeners when it changes.
 */
public final class ConnectivityHolder {
    public interface Listener {
        void onNetworkTypeChanged(int networkType);
    }

    public final Executor executor;
    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    public int networkType;

    public ConnectivityHolder(Executor executor) {
        this.executor = executor;
    }

    public final synchronized int getNetworkType() {
        return this.networkType;
    }

    public final void updateNetworkType(int networkType) {
        synchronized (this) {
            if (this.networkType == networkType) {
                return;
            }
            this.networkType = networkType;
        }
        for (Listener listener : this.listeners) {
            listener.onNetworkTypeChanged(networkType);
        }
    }
}
