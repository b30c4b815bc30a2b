// Stand-in for the AppLovin MAX SDK (not served here): called members only.
package com.applovin.mediation.adapters;

import com.applovin.mediation.adapter.listeners.MaxSignalCollectionListener;

/** The Moloco adapter's bid-token answer. */
public class MolocoMediationAdapter {
    /** A bid token answers the signal; an error or no token fails it. */
    public static void h(MolocoMediationAdapter adapter, MaxSignalCollectionListener listener, String bidToken, Object errorType) {
        if (errorType == null && bidToken != null && !bidToken.isEmpty()) {
            listener.onSignalCollected(bidToken);
        } else {
            listener.onSignalCollectionFailed(errorType == null ? "no bid token" : String.valueOf(errorType));
        }
    }
}
