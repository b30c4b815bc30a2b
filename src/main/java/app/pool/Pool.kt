package app.pool

/** An object pool. */
interface Pool {
    fun acquire(): Any?

    fun recycle(item: Any): Boolean
}
