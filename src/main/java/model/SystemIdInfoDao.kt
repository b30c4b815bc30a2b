package model

/** Writes SystemIdInfo rows. */
class SystemIdInfoDao {
    @JvmField
    val insertAdapter = object : EntityInsertAdapter<SystemIdInfo>(
        "INSERT OR REPLACE INTO `SystemIdInfo` (`work_spec_id`,`generation`,`system_id`) VALUES (?,?,?)"
    ) {
        override fun values(entity: SystemIdInfo): Array<Any?> =
            arrayOf(entity.workSpecId, entity.generation, entity.systemId)
    }
}
