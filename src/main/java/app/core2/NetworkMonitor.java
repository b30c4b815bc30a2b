package app.core2;

import java.util.concurrent.Executor;

/** Tracks the current network type code and tells its listener when it changes. */
public final class NetworkMonitor {
    public final Executor executor;
    public int networkType;
    public Consumer2 listener;

    public NetworkMonitor(Executor executor) {
        this.executor = executor;
    }

    public final synchronized void updateNetworkType(int type) {
        if (networkType == type) {
            return;
        }
        networkType = type;
        if (listener != null) {
            listener.accept(type);
        }
    }
}
