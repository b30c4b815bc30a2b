package app.flow

/** A clock that emits frames: awaitFrame suspends until the next frame and maps its time (ns). */
interface EmitterScope {
    suspend fun <R> awaitFrame(mapper: (Long) -> R): R
}
