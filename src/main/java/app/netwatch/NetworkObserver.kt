package app.netwatch

/** Watches whether the device is online. */
interface NetworkObserver {
    fun isOnline(): Boolean

    fun shutdown()
}
