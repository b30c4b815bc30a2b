package model

/** Writes WorkTag rows. */
class WorkTagDao {
    @JvmField
    val insertAdapter = object : EntityInsertAdapter<WorkTag>(
        "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)"
    ) {
        override fun values(entity: WorkTag): Array<Any?> = arrayOf(entity.tag, entity.workSpecId)
    }
}
