package app.exo

import app.player.PlayerKey
import app.upstream.DefaultAllocator

/** Load control shared by players: one allocator and each player's loading state. */
class LoadControl(@JvmField val allocator: DefaultAllocator) {
    @JvmField
    val loadingStates: HashMap<PlayerKey, LoadingState> = HashMap()
}
