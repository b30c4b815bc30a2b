package model

/** Writes Dependency rows. */
class DependencyDao {
    @JvmField
    val insertAdapter = object : EntityInsertAdapter<Dependency>(
        "INSERT OR IGNORE INTO `Dependency` (`work_spec_id`,`prerequisite_id`) VALUES (?,?)"
    ) {
        override fun values(entity: Dependency): Array<Any?> = arrayOf(entity.workSpecId, entity.prerequisiteId)
    }
}
