package app.dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers background work runs on. */
class CoroutineDispatchers(private val default: CoroutineDispatcher) {
    fun dispatcher(): CoroutineDispatcher = default

    companion object {
        @JvmField
        val shared = CoroutineDispatchers(Dispatchers.Default)
    }
}
