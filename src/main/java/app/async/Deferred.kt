package app.async

/** A value that completes later. */
interface Deferred {
    fun getCompleted(): Any?
}
