package app.listeners;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.InAppMessageResponseListener;
import com.android.billingclient.api.InAppMessageResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.ArrayList;
import java.util.List;

import app.license.LicenseRequest;
import app.tasks.BillingManager;
import app.tasks.MultiTaskRunnable;

/**
 * Billing listeners. Kind 1 takes the purchase updates of a BillingManager (target); kind 3 takes
 * the response of an in-app message (target: the caller's listener).
 */
public final class ItemSelectCallback implements PurchasesUpdatedListener, InAppMessageResponseListener {
    public final Object target;
    public final int kind;

    public ItemSelectCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Each bought product goes on to verification with the request that launched its flow; a
     * failed or cancelled flow ends every waiting request with the response code.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        BillingManager manager = (BillingManager) target;
        int responseCode = billingResult.getResponseCode();
        BillingManager.logger.debug("onPurchasesUpdated, responseCode: " + responseCode);
        if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                List<String> products = purchase.getProducts();
                if (products.isEmpty()) {
                    continue;
                }
                LicenseRequest request = (LicenseRequest) manager.callbacks.remove(products.get(0));
                if (request != null) {
                    new MultiTaskRunnable(0, request, purchase).run();
                }
            }
            return;
        }
        ArrayList waiting = new ArrayList(manager.callbacks.values());
        manager.callbacks.clear();
        for (Object request : waiting) {
            ((LicenseRequest) request).notifyListener(responseCode);
        }
    }

    @Override
    public void onInAppMessageResponse(InAppMessageResult inAppMessageResult) {
        BillingManager.logger.debug("onInAppMessageResponse, responseCode: " + inAppMessageResult.getResponseCode());
    }
}
