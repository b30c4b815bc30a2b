package app.exo

/** Loading state of one player: how many allocations it currently holds. */
class LoadingState {
    @JvmField
    var allocationCount: Int = 0
}
