package app.async

/** Scope that runs launched blocks. */
interface CoroutineScope {
    fun dispatch(block: Runnable)
}
