package model

/** Writes WorkName rows. */
class WorkSpecDatabase {
    @JvmField
    val insertAdapter = object : EntityInsertAdapter<WorkName>(
        "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)"
    ) {
        override fun values(entity: WorkName): Array<Any?> = arrayOf(entity.name, entity.workSpecId)
    }
}
