/*
 * Carries a freshly created FailureResult as its worker outcome.
 */
package app.support2

import workcore.FailureResult

class ResultHolder : WorkerOutcome() {
    val result: FailureResult = FailureResult()
}
