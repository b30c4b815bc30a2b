package com.moloco.sdk.internal.utils

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * A reentrant mutex that allows the same coroutine to lock the mutex multiple times.
 */
suspend fun <T> withReentrantMutex(
    mutex: Mutex,
    block: suspend () -> T,
): T {
    val re = ReentrantMutexKey(mutex)
    // Nested calls see the marker and run directly; Mutex is not reentrant, so locking again would
    // deadlock.
    if (coroutineContext[re] != null) return block()
    return withContext(ReentrantMutexBlock(re)) {
        mutex.withLock { block() }
    }
}
