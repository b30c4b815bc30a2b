package app.dispatch

import kotlin.coroutines.CoroutineContext

/** Provides coroutine dispatchers. */
interface DispatcherProvider {
    fun io(): CoroutineContext
}
