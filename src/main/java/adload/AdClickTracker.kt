package adload

import app.adnetwork.ListenerHolder

/** Callback of an app-open ad load. */
interface AdClickTracker {
    fun onAdLoaded(ad: Any?)

    fun onAdFailedToLoad(holder: ListenerHolder)
}
