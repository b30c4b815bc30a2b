package app.relay

/** Relays ad events to a listener, and hands out a provided value. */
open class Relay(private val value: Any? = null) {
    open fun onClicked() {}

    open fun onDisplayFailed() {}

    open fun onDisplayed() {}

    open fun onHidden() {}

    open fun get(): Any? = value
}
