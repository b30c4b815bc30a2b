package com.moloco.sdk.internal.utils

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.sync.Mutex

// Marks a coroutine context in which the given mutex is already held.
internal data class ReentrantMutexKey(private val mutex: Mutex) : CoroutineContext.Key<ReentrantMutexBlock> {
    /**
     * Keys wrapping the same mutex are equal, so context lookups find them.
     */
    override fun toString(): String = "ReentrantMutexContextKey(mutex=$mutex)"
}
