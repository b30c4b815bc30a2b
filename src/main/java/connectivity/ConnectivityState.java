package connectivity;

import app.media3.DefaultNetworkCallback;

/**
 * What is known of the default network: the supplier of the ConnectivityManager, whether a network
 * is connected, and the callback that keeps that current and tells the listener of each change.
 */
public final class ConnectivityState {
    public final Object connectivityManagerSupplier;
    public final Object listener;
    public volatile boolean isConnected;
    public final Object networkCallback = new DefaultNetworkCallback(this);

    public ConnectivityState(Object connectivityManagerSupplier, Object listener) {
        this.connectivityManagerSupplier = connectivityManagerSupplier;
        this.listener = listener;
    }
}
