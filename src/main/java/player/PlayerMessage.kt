package player

class PlayerMessage(@JvmField val target: Target, @JvmField val type: Int, @JvmField val payload: Any?) {
    fun interface Target {
        @Throws(PlayerException::class)
        fun handleMessage(type: Int, payload: Any?)
    }

    @JvmField var delivered: Boolean = false

    @Synchronized
    fun markAsProcessed(delivered: Boolean) {
        this.delivered = delivered
    }
}
