package app.media.cache

import kotlinx.coroutines.CoroutineScope

/** Runs [DataProcessor.prepare] for [request]; both kinds do the same. */
class StartupSuspendLambda(
    private val manager: DataProcessor,
    private val request: CacheRequest,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Both branches call prepare, so every kind behaves the same.
        when (kind) {
            0 -> manager.prepare(request)
            else -> manager.prepare(request)
        }
    }
}
