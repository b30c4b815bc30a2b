package app.feature

import java.util.concurrent.atomic.AtomicBoolean

/** Turns a feature on once and starts it once. */
object FeatureInitializer {
    @Volatile
    var enabled = false

    val started = AtomicBoolean(false)

    fun enable() {
        enabled = true
    }

    fun start() {
        if (!enabled) return
        started.set(true)
    }
}
