package handlers;

import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;
import com.telrazo.activities.AppConfigDebugActivity;

import items.ThinkItem;

/**
 * Debug rows of the app profile screen. Row 1 consumes every in-app purchase the store reports
 * for this user, so they can be bought again while testing.
 */
public final class DebugItemClickListener implements ThinkItem.OnItemClickListener {
    public final AppConfigDebugActivity activity;
    public final int id;

    public DebugItemClickListener(AppConfigDebugActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onThinkItemClick(int groupPosition, int itemId) {
        if (itemId != 1) {
            return;
        }
        BillingClient client = BillingClient.newBuilder(activity)
                .setListener((result, purchases) -> { })
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    activity.runOnUiThread(() -> Toast.makeText(activity, "Billing unavailable: " + result.getDebugMessage(), Toast.LENGTH_SHORT).show());
                    client.endConnection();
                    return;
                }
                client.queryPurchasesAsync(
                        QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                        (queryResult, purchases) -> {
                            for (Purchase purchase : purchases) {
                                client.consumeAsync(
                                        ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                                        (consumeResult, token) -> { });
                            }
                            int count = purchases.size();
                            activity.runOnUiThread(() -> Toast.makeText(activity, "Consuming " + count + " purchases", Toast.LENGTH_SHORT).show());
                        });
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }
}
