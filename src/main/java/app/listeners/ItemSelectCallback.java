package app.listeners;

import android.widget.Toast;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.welvelix.license.ui.activity.LicenseDebugActivity;

import java.util.List;

import app.adapter.DelegateAdapter;
import app.tasks.BillingManager;

/**
 * Billing results: kind 1 receives purchase updates for the billing manager and hands them to
 * the listener waiting for each product; kind 2 reports a consumed purchase on the licence debug
 * screen.
 */
public final class ItemSelectCallback implements PurchasesUpdatedListener {
    public final Object owner;
    public final int kind;

    public ItemSelectCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        BillingManager manager = (BillingManager) owner;
        BillingManager.logger.debug("onPurchasesUpdated, code: " + result.getResponseCode());
        if (purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            for (String productId : purchase.getProducts()) {
                Object listener = manager.callbacks.get(productId);
                if (listener instanceof PurchasesUpdatedListener) {
                    ((PurchasesUpdatedListener) listener).onPurchasesUpdated(result, purchases);
                }
            }
        }
    }

    /** Kind 2: one purchase was consumed (response code 0) or not. */
    public void onConsumed(BillingResult result, String purchaseToken) {
        LicenseDebugActivity activity = (LicenseDebugActivity) ((DelegateAdapter) owner).delegate;
        String text = result.getResponseCode() == 0 ? "Consumed" : "Consume error";
        Toast.makeText(activity.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}
