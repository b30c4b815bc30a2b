/*
 * Runs one deferred step chosen by kind. Kind 0 is a single viewability round for a
 * ViewabilityChecker: it waits delayMs, tests every rule condition against the weakly held view,
 * then completes the check, schedules the next round after the policy interval, or asks the
 * checker to restart. Kinds 1 to 3 cast owner to specific types and pass delayMs on to them. Any
 * other kind hands delayMs to a CallbackHolder's callback.
 */
package app.viewability

import app.errors.ViewabilityError
import app.input.CallbackHolder
import app.logging.DownloadLogger
import app.tasks.PlayerControlsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import q30.q2_2

class ViewabilityCheckLambda(
    private val kind: Int,
    private val delayMs: Long,
    private val owner: Any,
) {

    suspend fun execute(): Any? {
        if (kind != 0) {
            if (kind == 1) {
                val boolean = delayMs
                val scheduler = owner as com.moloco.sdk.internal.services.analytics.b_2
                val templateProvider = scheduler.b
                val uniqueIdProvider = scheduler.c.a.d
                val event = templateProvider.a(boolean, com.moloco.sdk.xenoss.sdkdevkit.android.core.services.a_2.a, uniqueIdProvider)
                scheduler.a.a(event)
                return Unit
            }
            if (kind == 2) {
                val long = delayMs
                val viewHelper = PlayerControlsHelper(owner as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.n_2, null, 7)
                return q2_2.c(long, viewHelper)
            }
            if (kind == 3) {
                val long = delayMs
                val viewHelper = PlayerControlsHelper(owner as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.e1_2, null, 24)
                return q2_2.e(long, viewHelper)
            }
            val localSuspendCallback = owner as CallbackHolder
            val originalCallback = localSuspendCallback.callback
            originalCallback.dispatch(delayMs)
            return Unit
        }

        val checker = owner as ViewabilityChecker
        val rule = checker.viewabilityRule
        val emitterScope = checker.scope

        if (delayMs > 0) {
            delay(delayMs)
        }

        try {
            val view = checker.viewRef?.get()
            // The view has been collected, so pending rounds are cancelled and nothing more is
            // scheduled.
            if (view == null) {
                emitterScope.coroutineContext.cancelChildren()
                return Unit
            }

            for (condition in rule.conditions) {
                // A condition that throws does not fail the check
                val ok = try {
                    condition.isSatisfied(view)
                } catch (e: Throwable) {
                    true
                }
                // One failing condition restarts the whole sequence, which also zeroes the pass
                // count.
                if (!ok) {
                    checker.restartCheck()
                    return Unit
                }
            }

            val check = rule.checkPolicy
            // failureCount counts consecutive passing rounds here; e.g. with requiredChecks 3 the
            // check completes on the third pass in a row.
            if (checker.failureCount.incrementAndGet() >= check.requiredChecks) {
                checker.completeCheck()
            } else {
                val intervalMs = check.intervalMs
                if (intervalMs > 0) {
                    // Existing jobs in the checker's scope are cancelled before the next round is
                    // launched, so rounds do not pile up.
                    emitterScope.coroutineContext.cancelChildren()
                    emitterScope.launch(Dispatchers.Main.immediate) {
                        ViewabilityCheckLambda(0, intervalMs, checker).execute()
                    }
                } else {
                    val error = ViewabilityError("Can't schedule check - intervalMs must be greater than 0", 2)
                    DownloadLogger.logError(checker.logger, error)
                    checker.reportError(error)
                }
            }
        } catch (e: Throwable) {
            // Any other exception in the round, including from completion or scheduling, leads to
            // a restart instead of propagating.
            checker.restartCheck()
        }

        return Unit
    }
}
