/*
 * Suspends until the pointer is lifted and does nothing else.
 */
package coroutine.state

import gestures.awaitPointerUp
import pointer.EventScope

private suspend fun EventScope.updateSuspend() {
    awaitPointerUp()
}
