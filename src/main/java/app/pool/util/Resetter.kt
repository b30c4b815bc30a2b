package app.pool.util

/** Resets an item before it goes back to a pool. */
interface Resetter {
    fun reset(item: Any)
}
