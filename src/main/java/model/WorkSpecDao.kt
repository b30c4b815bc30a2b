package model

/** Writes WorkSpec rows. */
class WorkSpecDao {
    @JvmField
    val insertAdapter = object : EntityInsertAdapter<WorkSpec>(
        "INSERT OR IGNORE INTO `WorkSpec` (`id`,`state`,`worker_class_name`,`input_merger_class_name`,`input`," +
            "`output`,`initial_delay`,`interval_duration`,`flex_duration`,`run_attempt_count`,`last_enqueue_time`," +
            "`generation`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"
    ) {
        override fun values(entity: WorkSpec): Array<Any?> = arrayOf(
            entity.id, entity.state, entity.workerClassName, entity.inputMergerClassName, entity.input,
            entity.output, entity.initialDelay, entity.intervalDuration, entity.flexDuration,
            entity.runAttemptCount, entity.lastEnqueueTime, entity.generation
        )
    }
}
