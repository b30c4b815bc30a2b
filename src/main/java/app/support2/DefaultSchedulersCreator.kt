package app.support2

import android.content.Context
import androidx.work.impl.WorkDatabase
import constraints.ConstraintTrackers
import jobs.WorkScheduler
import taskexec.BackgroundTaskExecutor
import work.WorkProcessor
import workcore.WorkConfig

/** Creates the schedulers a new work manager hands its work to: the app's work scheduler. */
class DefaultSchedulersCreator :
    (Context, WorkConfig, BackgroundTaskExecutor, WorkDatabase, ConstraintTrackers, WorkProcessor) -> List<Any> {

    override fun invoke(
        context: Context,
        configuration: WorkConfig,
        taskExecutor: BackgroundTaskExecutor,
        workDatabase: WorkDatabase,
        trackers: ConstraintTrackers,
        processor: WorkProcessor,
    ): List<Any> = listOf(WorkScheduler.getInstance(context))

    companion object {
        @JvmField
        val instance = DefaultSchedulersCreator()
    }
}
