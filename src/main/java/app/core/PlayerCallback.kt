package app.core

/** A player event callback. */
fun interface PlayerCallback {
    fun invoke()
}
