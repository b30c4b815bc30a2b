/*
 * Holds the state of one rule's viewability check and the callbacks that ViewabilityCheckLambda
 * rounds call. Rounds run in scope on the main immediate dispatcher, and failureCount tracks
 * consecutive passes toward the rule's requiredChecks. Results go to the ActionRecord in the
 * listener's ViewabilityRegistry, and only while this checker is still in that registry's
 * checkers.
 */
package app.viewability

import android.view.View
import app.actions.ActionRecord
import app.cache2.CacheHolder
import app.errors.ViewabilityError
import app.logging.DownloadLogger
import app.logging.ViewabilityLogger
import app.rankings.DramaRankingsController
import app.rules.ViewabilityRule
import app.tracking.ViewabilityEvent
import app.tracking.ViewabilityRegistry
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class ViewabilityChecker(
    val viewabilityRule: ViewabilityRule,
    val viewabilityCheckerListener: DramaRankingsController,
) {
    /**
     * A weak reference, so the checker does not keep the view alive; a cleared reference ends the
     * rounds.
     */
    var viewRef: WeakReference<View?>? = null
    val logger = ViewabilityLogger("ViewabilityChecker")
    val lock = Any()
    val checkScheduled = AtomicBoolean(false)
    val failureCount = AtomicInteger(0)
    val scope = CoroutineScope(
        q30.l0_2.d() + Dispatchers.Main.immediate,
    )

    fun reportError(error: ViewabilityError) {
        val viewability = viewabilityRule.actionEvent
        val synchronized = viewabilityCheckerListener.delegate as ViewabilityRegistry
        // Errors are dropped once the checker has left the registry, e.g. after completeCheck
        // removed it.
        if (!synchronized.checkers.contains(this)) return
        val seen = (synchronized.cache as CacheHolder).value as ActionRecord
        seen.dispatcher.dispatch(viewability, error)
    }

    fun completeCheck() {
        val viewability = viewabilityRule.actionEvent
        val synchronized = viewabilityCheckerListener.delegate as ViewabilityRegistry
        if (!synchronized.checkers.contains(this)) return
        // Removing itself first makes a later completion or error from this checker a no-op.
        synchronized.checkers.remove(this)
        val seen = (synchronized.cache as CacheHolder).value as ActionRecord
        val dispatcher = seen.dispatcher
        dispatcher.handle(viewability)
        if (viewability.isFinal) {
            // compareAndSet lets only the first final event to arrive call finish.
            if (seen.completed.compareAndSet(false, true)) {
                dispatcher.finish()
            }
            seen.markDone(true)
        }
    }

    fun restartCheck() {
        val timeoutMs = viewabilityRule.checkPolicy.failureTimeoutMs as Long?
        if (timeoutMs != null && timeoutMs > 0) {
            // Restart zeroes the pass count and cancels pending rounds before scheduling a fresh
            // round after failureTimeoutMs.
            failureCount.set(0)
            val scope = this.scope
            scope.coroutineContext.cancelChildren()
            scope.launch(Dispatchers.Main.immediate) {
                ViewabilityCheckLambda(0, timeoutMs, this@ViewabilityChecker).execute()
            }
            return
        }
        // A missing or non-positive timeout cannot be scheduled, so it is logged and reported
        // instead.
        val error = ViewabilityError(
            "Can't restart check - failureTimeoutMs must be greater than 0",
            2,
        )
        DownloadLogger.logError(logger, error)
        reportError(error)
    }

    fun stopCheck() {
        // The view event is logged only while the view is still reachable, and pending rounds are
        // cancelled under the lock.
        synchronized(lock) {
            checkScheduled.set(false)
            val view = viewRef?.get()
            if (view != null) {
                logger.log(null, ViewabilityEvent(view, 3))
            }
            scope.coroutineContext.cancelChildren()
        }
    }
}
