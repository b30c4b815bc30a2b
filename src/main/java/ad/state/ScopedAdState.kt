/*
 * AdState that builds, on first access, one coroutine-scoped observer bound to itself.
 */
package ad.state

import app.ads.Dispatchers

class ScopedAdState(
    parent: String,
    val dispatchers: Dispatchers,
) : AdState(parent) {
    /**
     * PUBLICATION lets racing threads each construct an AdLifecycleObserver; all of them register,
     * but only one is kept.
     */
    val observer by lazy(LazyThreadSafetyMode.PUBLICATION) {
        AdLifecycleObserver(this, dispatchers)
    }
}
