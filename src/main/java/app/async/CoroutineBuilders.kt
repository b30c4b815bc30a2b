package app.async

object CoroutineBuilders {
    /** Runs [block] in the caller when [start] is UNDISPATCHED, else hands it to [scope]. */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: Any?, start: CoroutineStart, block: Runnable, flags: Int) {
        if (start == CoroutineStart.UNDISPATCHED) block.run() else scope.dispatch(block)
    }
}
