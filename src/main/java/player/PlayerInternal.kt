package player

import analytics.PlayerAnalyticsCollector

class PlayerInternal(@JvmField val analyticsCollector: PlayerAnalyticsCollector) {
    companion object {
        @JvmStatic
        @Throws(PlayerException::class)
        fun deliverMessage(message: PlayerMessage) {
            try {
                message.target.handleMessage(message.type, message.payload)
            } finally {
                message.markAsProcessed(true)
            }
        }
    }
}
