package io.bidmachine

import concurrency.CoroutineBuilders
import concurrency.CoroutineErrors
import dispatch.DispatcherContexts

/** Creates a coroutine scope from a new job and the default dispatcher element. */
object CoroutineScopeFactory : () -> Any {
    /**
     * A new job is created on every call, one per returned scope.
     */
    override fun invoke(): Any =
        CoroutineErrors.create(CoroutineBuilders.createJob() + DispatcherContexts.defaultElement)
}
