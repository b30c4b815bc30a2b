package billing

import android.app.Activity
import app.tasks.BillingManager
import common.IdGenerator

/** Shows the store's in-app messages (grace period / payment hold) for [activity]. */
class InAppMessagesTask(
    @JvmField val billingManager: BillingManager,
    @JvmField val activity: Activity,
    @JvmField val callback: IdGenerator
) : Runnable {
    override fun run() {
        // No store connection here: nothing to show.
    }
}
