// Stand-in for the BidMachine SDK (not served here): called members only.
package io.bidmachine;

import android.content.Context;

/** The mediated networks. None is served here, so nothing is registered or initialized. */
public final class NetworkRegistry {
    private NetworkRegistry() {
    }

    public static void registerCoreNetworks() {
    }

    public static void registerInitNetwork(Context context, Object adNetwork) {
    }

    public static void initializeNetworksAsync(Context context, NetworkInitializationCallback callback) {
        if (callback != null) {
            callback.onFail("No networks available");
        }
    }
}
