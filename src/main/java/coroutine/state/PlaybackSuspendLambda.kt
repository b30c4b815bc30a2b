/*
 * Tracks one pointer gesture from down to up or cancel, records the outcome on the shared
 * PressScope and fires a tap only on a completed release. Each outcome sets its flag on the
 * listener before unlocking the listener's lock in the same block, so anything waiting on that
 * lock can read which flag was set.
 */
package coroutine.state

import app.async.SuspendTask
import app.async.SwitchLambda
import drawing.OptionViewHolder
import drawing.ScopedBlock
import drawing.TapHandler
import pkg.press.PressScope
import pointer.EventPass
import pointer.EventScope
import kotlinx.coroutines.CoroutineScope
import q30.t

// Handles one press: waits for the down and the up event and updates the press state.
private suspend fun EventScope.playbackSuspend(job: CoroutineScope, viewHolder: OptionViewHolder, contentUri: SwitchLambda, listener: PressScope) {
    job.t(block = ScopedBlock(listener, null, 25))
    val lifecycleOwner1 = awaitDown(true, EventPass.Main).apply { consume() }
    if (viewHolder !== noOpPress) {
        job.t(block = SuspendTask(viewHolder, listener, lifecycleOwner1, null, 19))
    }
    val responseHandler1 = awaitUpOrCancel(EventPass.Main)
    // A null result means the gesture was canceled, so no tap is delivered.
    if (responseHandler1 == null) {
        job.t {
            listener.canceled = true
            listener.lock.unlock(null)
        }
    } else {
        responseHandler1.consume()
        job.t {
            listener.released = true
            listener.lock.unlock(null)
        }
        val pubId = contentUri.source as TapHandler

        with(pubId) {
            if (enabled) {
                onTap()
            }
        }
    }
}
