package connection

import java.io.IOException

/** Finds a connection for a call by running its planner's plans. */
interface ConnectionFinder {
    val plan: Planner

    @Throws(IOException::class)
    fun execute(): LiveConnection
}
