package adload

/** Callback of an app-open ad load. */
interface AdClickTracker {
    fun onAdLoaded(ad: Any)

    fun onAdFailedToLoad(error: Any)
}
