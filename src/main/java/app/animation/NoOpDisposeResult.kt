package app.animation

/** Dispose result that holds no cleanup. */
class NoOpDisposeResult {
    fun dispose() {}
}
