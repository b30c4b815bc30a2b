package billing

import android.app.Activity
import app.tasks.BillingManager
import app.tasks.ResultCallback
import com.android.billingclient.api.InAppMessageParams
import common.IdGenerator

/**
 * Shows the store's in-app messages (grace period / payment hold) for [activity] once billing is
 * connected; with no connection there is nothing to show.
 */
class InAppMessagesTask(
    @JvmField val billingManager: BillingManager,
    @JvmField val activity: Activity,
    @JvmField val callback: IdGenerator
) : ResultCallback {
    override fun onSuccess() {
        val params = InAppMessageParams.newBuilder()
            .addInAppMessageCategoryToShow(InAppMessageParams.InAppMessageCategoryId.TRANSACTIONAL)
            .build()
        billingManager.billingClient.showInAppMessages(activity, params) { }
    }

    override fun onError(errorCode: Int) {
    }
}
