package player

import android.content.Context
import app.core2.SessionValueState

class PlayerImpl(@JvmField val context: Context, @JvmField val audioSessionIdState: SessionValueState) {
    /** Renderers registered per track type; each receives messages of its type. */
    @JvmField val renderers: MutableList<Pair<Int, PlayerMessage.Target>> = ArrayList()

    fun sendRendererMessage(trackType: Int, messageType: Int, payload: Any?) {
        for ((type, target) in renderers) {
            if (type == trackType) target.handleMessage(messageType, payload)
        }
    }
}
