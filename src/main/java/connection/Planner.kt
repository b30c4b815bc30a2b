package connection

import java.io.IOException

/** Plans connection attempts, one route at a time, keeping plans deferred by an attempt. */
interface Planner {
    val deferredPlans: ArrayDeque<Plan>

    @Throws(IOException::class)
    fun plan(): Plan

    fun hasMoreRoutes(failedConnection: LiveConnection?): Boolean

    /** One attempt to connect: TCP, then TLS, then the connection it produced. */
    interface Plan {
        fun isReady(): Boolean

        fun connectTcp(): ConnectResult

        fun connectTls(): ConnectResult

        fun complete(): LiveConnection
    }

    /** The outcome of a connect step: a follow-up plan, a failure, or neither when it is done. */
    class ConnectResult(
        @JvmField val plan: Plan,
        @JvmField val nextPlan: Plan? = null,
        @JvmField val failure: Throwable? = null,
    )
}
