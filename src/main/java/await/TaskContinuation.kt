package await

import kotlin.coroutines.Continuation

/** A coroutine waiting on a Task: resumed with its result or failure, or cancelled. */
interface TaskContinuation : Continuation<Any?> {
    fun cancel(cause: Throwable?): Boolean
}
