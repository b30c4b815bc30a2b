package ads

/** Holds the ad listener of one ad connection and forwards its callbacks. */
class ConnectionHolder(@JvmField var listener: Listener?) {
    fun interface Listener {
        fun onAdClicked()
    }

    fun notifyAdClicked() {
        listener?.onAdClicked()
    }
}
