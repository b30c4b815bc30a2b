/*
 * Handles the inventory result for the debug consume action that InventoryCallback starts. Each
 * completed in-app purchase that is not yet acknowledged has its token handed to a TaskRunner on a
 * new thread, and is then consumed through the billing client. Pending and other non-purchased
 * items are skipped. Errors and an empty inventory appear as toasts on the debug activity, reached
 * through the parent's DelegateAdapter.
 */
package app.tasks;

import android.widget.Toast;

import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.welvelix.license.ui.activity.LicenseDebugActivity;

import io.bidmachine.j_2;

import java.util.List;

import app.adapter.DelegateAdapter;
import app.ads4.MultiTypeHolder;
import app.license.MultiplexCallback;
import app.lifecycle.AppLogger2;
import callback.ItemSelectCallback;
import app.logging.LogUtils;
import app.task2.TaskRunner;

/**
 * Acknowledges and consumes all purchased in-app products for the license debug screen.
 */
public final class ConsumeCallback implements InventoryListener {

    /**
     * Supplies both the DelegateAdapter used for toasts and the BillingManager whose client runs
     * the consumes.
     */
    public final InventoryCallback parent;

    public ConsumeCallback(InventoryCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void onQueryError(int responseCode) {
        BillingManager.logger.error("consumeAllInappPurchases onQueryError = ".concat(LogUtils.codeToString(responseCode)), (Throwable) null);
        Toast.makeText(((LicenseDebugActivity) ((DelegateAdapter) parent.target).delegate).getApplicationContext(), "Consume error", Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onQueryFinished(MultiTypeHolder usage) {
        DelegateAdapter adapter = (DelegateAdapter) parent.target;
        BillingManager manager = parent.manager;
        AppLogger2 logger = BillingManager.logger;
        logger.info("consumeAllInappPurchases onQueryInventoryFinished");
        List purchaseList = (List) usage.primary;
        // Only usage.primary, the in-app list, is read, so subscriptions are never consumed here.
        if (purchaseList != null && !purchaseList.isEmpty()) {
            // Only the first order id is logged, even when several purchases are present.
            logger.debug("has inapp purchase, order id" + ((Purchase) purchaseList.get(0)).getOrderId());
            for (Object obj : purchaseList) {
                Purchase purchase = (Purchase) obj;
                // Purchases still pending are skipped; only completed ones are handled.
                if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                    continue;
                }
                if (!purchase.isAcknowledged()) {
                    String purchaseToken = purchase.getPurchaseToken();
                    // A new thread is started per unacknowledged purchase and is not awaited, so
                    // consumeAsync below is issued without waiting for it.
                    new Thread(new TaskRunner(manager, purchaseToken, new MultiplexCallback(20), 3)).start();
                }
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    j_2 consumeResponseListener = new j_2(19, new ItemSelectCallback(adapter, 2), purchase);
                    ConsumeParams consumeParams = ConsumeParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken()).build();
                    // Consumes by purchase token; in Play Billing a consumed one-time product can
                    // be bought again.
                    manager.billingClient.consumeAsync(consumeParams, consumeResponseListener);
                }
            }
        } else {
            logger.debug("consumeAllInappPurchases No inapp purchases");
            Toast.makeText(((LicenseDebugActivity) adapter.delegate).getApplicationContext(), "No inapp purchase", Toast.LENGTH_LONG).show();
        }
    }
}
