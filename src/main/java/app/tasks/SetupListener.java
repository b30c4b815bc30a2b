/*
 * Receives the Play Billing connection events that ensureConnected starts and records them in the
 * shared BillingManager. When setup finishes it sets connectionState to completed or failed,
 * stores a mapped error code on failure, and always counts down the latch to release whoever waits
 * on it. A later disconnect only marks the manager disconnected, so the next ensureConnected call
 * starts over.
 */
package app.tasks;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import java.util.concurrent.CountDownLatch;

import app.lifecycle.AppLogger2;
import app.views.ViewInflater;

public final class SetupListener implements BillingClientStateListener {

    public final BillingManager manager;
    public final int[] codes;
    public final CountDownLatch latch;

    public SetupListener(BillingManager manager, int[] codes, CountDownLatch latch) {
        this.manager = manager;
        this.codes = codes;
        this.latch = latch;
    }

    @Override
    public final void onBillingServiceDisconnected() {
        BillingManager.logger.debug("The BillingService is Disconnected.");
        manager.connectionState = BillingManager.STATE_DISCONNECTED;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult result) {
        int responseCode = result.getResponseCode();
        AppLogger2 logger = BillingManager.logger;
        ViewInflater.debugWithCode("onBillingSetupFinished. Billing result code: ", responseCode, logger);
        // Any non-OK code counts as failure; on success codes[0] keeps the OK value set by
        // ensureConnected.
        if (responseCode != 0) {
            logger.error("Problem setting up in-app billing: " + responseCode, (Throwable) null);
            boolean isNeedComponentUpgrade = responseCode == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE;
            // Example: BILLING_UNAVAILABLE maps to 2, SERVICE_UNAVAILABLE to 1, and any other
            // failure, such as ERROR, to 6.
            manager.connectionState = BillingManager.STATE_SETUP_FAILED;
            // Map the billing response to the code reported to waiting callbacks
            codes[0] = isNeedComponentUpgrade ? 2 : (responseCode == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE ? 1 : 6);
        } else {
            manager.connectionState = BillingManager.STATE_SETUP_COMPLETED;
        }
        // Counted down after the state and code writes, so a thread returning from await sees
        // both.
        latch.countDown();
    }
}
