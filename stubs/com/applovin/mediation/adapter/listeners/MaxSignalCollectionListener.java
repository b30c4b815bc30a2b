// Stand-in for the AppLovin MAX SDK (not served here): called members only.
package com.applovin.mediation.adapter.listeners;

/** Told a bidding signal, or why none was had. */
public interface MaxSignalCollectionListener {
    void onSignalCollected(String signal);

    void onSignalCollectionFailed(String errorMessage);
}
