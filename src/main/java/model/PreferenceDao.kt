package model

/** Writes Preference rows. */
class PreferenceDao {
    @JvmField
    val insertAdapter = object : EntityInsertAdapter<Preference>(
        "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)"
    ) {
        override fun values(entity: Preference): Array<Any?> = arrayOf(entity.key, entity.value)
    }
}
