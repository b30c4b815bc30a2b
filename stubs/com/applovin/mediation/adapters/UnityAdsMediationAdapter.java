// Stand-in for the AppLovin MAX SDK (not served here): called members only.
package com.applovin.mediation.adapters;

import com.applovin.mediation.adapter.listeners.MaxSignalCollectionListener;

/** The Unity Ads adapter's token answer. */
public class UnityAdsMediationAdapter {
    public static void a(UnityAdsMediationAdapter adapter, MaxSignalCollectionListener listener, String token) {
        if (token != null && !token.isEmpty()) {
            listener.onSignalCollected(token);
        } else {
            listener.onSignalCollectionFailed("no token");
        }
    }
}
