/*
 * Starts constraint tracking for one work spec as a job launched on a scope over the given
 * dispatcher; the suspend lambda carries the tracker set, the spec and the listener, and the job's
 * handle is returned to the caller.
 */
package app.work

import app.coroutines.MultiCaseSuspendLambda
import coroutinecore.CoroutineBuilders
import coroutinecore.JobHandle
import coroutinecore.Scopes
import coroutinecore.TaskDispatcher
import tracking.TrackerSet
import workapi.WorkLogger
import workmodel.WorkSpec

@JvmField
val TAG: String = WorkLogger.tagWithPrefix("WorkConstraintsTracker")


fun TrackerSet.trackConstraints(

    spec: WorkSpec,
    dispatcher: TaskDispatcher,
    listener: ConstraintsListener

): JobHandle {

    return CoroutineBuilders.launchJob(

        Scopes.scopeOf(dispatcher),
        null,
        null,
        MultiCaseSuspendLambda(this, spec, listener, null, 15),
        3

    )

}
