/*
 * Runs one of two checks against a worker wrapper, chosen by `type`. Type 0 decides whether the
 * work should be skipped for now. It returns true when the spec is no longer ENQUEUED, or when
 * periodic or retried work is asked to run before its next scheduled time. It returns false when
 * the work may proceed. Any other type moves an ENQUEUED spec to RUNNING in the spec store, runs a
 * blocking database operation and sets a stop reason. It returns true only when that move
 * happened.
 */
package app.support2

import com.moloco.sdk.internal.publisher.nativead.ui.a_2
import dbutil.DatabaseOps
import java.util.concurrent.Callable
import workcore.WorkLogger
import workcore.WorkState

class WorkCallable(wrapper: WorkerParams, type: Int) :
    Callable<Boolean> {
    val type: Int
    val wrapper: WorkerParams

    override fun call(): Boolean {
        // Only 0 selects the skip check; every other value falls to the state transition.
        when (this.type) {
            0 -> {
                val workerWrapper = this.wrapper
                val workSpec = workerWrapper.workSpec
                val state = workSpec.state
                val workerClassName = workSpec.workerClassName
                val enqueued = WorkState.ENQUEUED
                if (state != enqueued) {
                    WorkLogger.get().debug(
                        WorkerTags.tag, "$workerClassName is not in ENQUEUED state. Nothing more to do"
                    )
                    return true
                }
                // Periodic or backed-off work must not start before its next run time
                if (workSpec.isPeriodic() || (workSpec.state === enqueued && (workSpec.runAttemptCount > 0))) {
                    // For example, a retry whose next run time is still ahead of the current clock
                    // returns true and leaves the spec untouched.
                    if (System.currentTimeMillis() < workSpec.calculateNextRunTime()) {
                        WorkLogger.get().debug(
                            WorkerTags.tag, "Delaying execution for $workerClassName because it is being executed before schedule."
                        )
                        return true
                    }
                }
                return false
            }

            else -> {
                val workerWrapper: WorkerParams = this.wrapper
                val workSpecStore = workerWrapper.workSpecStore
                val id = workerWrapper.workSpecId
                var moved = false
                // The state is read from the store, not from the wrapper's spec, and nothing is
                // changed unless it is ENQUEUED at that moment.
                if (workSpecStore.getState(id) === WorkState.ENQUEUED) {
                    workSpecStore.setState(WorkState.RUNNING, id)
                    DatabaseOps.performBlocking(workSpecStore.database, false, true, a_2(id, 14))
                    workSpecStore.setStopReason(-256, id)
                    moved = true
                }
                return moved
            }
        }
    }

    init {
        this.type = type
        this.wrapper = wrapper
    }
}
