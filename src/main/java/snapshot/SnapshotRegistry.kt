package snapshot

/** Observers told when a state snapshot is applied; changed only under lock. */
object SnapshotRegistry {
    @JvmField
    val lock = Any()

    @JvmField
    var applyObservers: List<Function2<*, *, *>> = emptyList()
}
