package app.pool.util

/** Creates pool items. */
interface ObjectFactory {
    fun create(): Any
}
