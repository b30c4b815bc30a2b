/*
 * Tracks a work constraint using the connectivity manager: observing returns a flow built from a
 * suspend lambda that holds the constraints and this tracker, and a spec counts as needing the
 * network only when its constraints carry a network request.
 */
package app.work

import android.net.ConnectivityManager
import app.coroutines.MultiCaseSuspendLambda
import flow.Flows
import flow.ValueStream
import workapi.Constraints
import workmodel.WorkSpec
import worktrackers.ConstraintTracker

class ConnectivityNetworkTracker(

    @JvmField
    val connManager: ConnectivityManager

) : ConstraintTracker {

    override fun observeConstraints(constraints: Constraints): ValueStream {

        return Flows.createFlow(MultiCaseSuspendLambda(constraints, this, null, 14))

    }

    override fun requestsNetwork(workSpec: WorkSpec): Boolean {

        return workSpec.constraints.networkRequest() != null

    }

}
