package app.support2

import android.content.Context
import androidx.work.impl.WorkDatabase
import constraints.ConstraintTrackers
import taskexec.BackgroundTaskExecutor
import work.WorkProcessor
import workcore.WorkConfig

/**
 * The work manager's parts, built once and shared: its configuration, task executor, database,
 * schedulers, processor and constraint trackers.
 */
class WorkManagerInstance(
    val context: Context,
    val configuration: WorkConfig,
    val taskExecutor: BackgroundTaskExecutor,
    val workDatabase: WorkDatabase,
    val schedulers: List<Any>,
    val processor: WorkProcessor,
    val trackers: ConstraintTrackers,
)
