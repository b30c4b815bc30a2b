package app.net

import android.net.ConnectivityManager
import android.net.Network
import app.core.shared.TaggedHolder

/** Forwards network availability changes to the holder. */
class ConnectivityCallback(@JvmField val holder: TaggedHolder, @JvmField val kind: Int) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        TaggedHolder.onConnectivityChange(holder, network, true)
    }

    override fun onLost(network: Network) {
        TaggedHolder.onConnectivityChange(holder, network, false)
    }
}
