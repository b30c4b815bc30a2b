package app.media3;

import android.net.ConnectivityManager;
import android.net.Network;

import connectivity.ConnectivityState;

/** Keeps a ConnectivityState current; a change of the connected state goes to its listener. */
public final class DefaultNetworkCallback extends ConnectivityManager.NetworkCallback {
    public final ConnectivityState state;

    public DefaultNetworkCallback(ConnectivityState state) {
        this.state = state;
    }

    @Override
    public void onAvailable(Network network) {
        onConnectivityChange(true);
    }

    @Override
    public void onLost(Network network) {
        onConnectivityChange(false);
    }

    private void onConnectivityChange(boolean connected) {
        boolean wasConnected = state.isConnected;
        state.isConnected = connected;
        if (wasConnected != connected) {
            ((OptionViewHolder) state.listener).onConnectivityChanged(connected);
        }
    }
}
