package com.moloco.sdk.internal.services.usertracker

import identifier.IdGenerator
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.UUID

/**
 * Provides a persistent unique user ID, creating and storing one on first use.
 */
internal class UserIdProvider(
    private val idGenerator: IdGenerator,
    private val idRepository: IdRepository,
) {

    /**
     * One lock per provider instance, so concurrent callers of this instance share a single
     * check-then-create step.
     */
    private val mutex = Mutex()

    suspend fun getOrCreateId(): String {
        // Using a mutex to ensure that only one coroutine can access the user ID at a time.
        mutex.withLock {
            // Return the stored ID if one exists.
            idRepository.storage.getString("com.moloco.sdk.mref")?.let { return it }

            // Otherwise, generate a new ID and persist it.
            val newId = UUID.randomUUID().toString()
            // Persisted before returning, so any later call reads back this same ID instead of
            // generating a new one.
            idRepository.storage.putString("com.moloco.sdk.mref", newId)
            return newId
        }
    }
}
