package connection

/** The planner of one call: it stops planning once the call is canceled. */
abstract class DefaultPlanner(@JvmField val call: CallState) : Planner {
    override val deferredPlans: ArrayDeque<Planner.Plan> = ArrayDeque()

    /** Whether the call this planner connects for was canceled. */
    class CallState {
        @Volatile
        @JvmField
        var canceled: Boolean = false
    }
}
