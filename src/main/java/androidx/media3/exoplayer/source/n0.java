package androidx.media3.exoplayer.source;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryPurchasesParams;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.List;

import app.push.RolloutsListener;

import httpengine.RequestCallbackWrapper;
import httpengine.ResponseInfo;

import app.ads4.MultiTypeHolder;
import app.lifecycle.AppContext;
import app.tasks.BillingManager;
import app.tasks.ErrorNotifierTask;
import app.tasks.InventoryListener;
import app.tasks.MultiTaskRunnable;

/**
 * Kind 15 takes the subscription purchases of a user inventory query (a: the BillingManager, b: the
 * InventoryListener, c: the BillingClient), then queries the in-app purchases and reports both.
 * Kind 16 hands the loaded rollouts state (the task's result) to the rollouts listener c.
 * Kind 25 hands a redirect (b: the response so far, c: the new url) to the request's callback
 * wrapper a.
 */
public final class n0 implements PurchasesResponseListener, OnSuccessListener, Runnable {
    public final Object a;
    public final Object b;
    public final Object c;
    public final int kind;

    public n0(Object a, Object b, Object c, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.kind = kind;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> subsPurchases) {
        InventoryListener listener = (InventoryListener) b;
        BillingClient billingClient = (BillingClient) c;
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            BillingManager.logger.error("query subs skus failed, responseCode: " + billingResult.getResponseCode(), null);
            AppContext.post(new ErrorNotifierTask(listener, billingResult.getResponseCode()));
            return;
        }
        BillingManager.logger.debug("query inapp skus");
        billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                (inappResult, inappPurchases) -> {
                    if (inappResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                        BillingManager.logger.error("query inapp skus failed, responseCode: " + inappResult.getResponseCode(), null);
                        AppContext.post(new ErrorNotifierTask(listener, inappResult.getResponseCode()));
                        return;
                    }
                    // primary: in-app purchases, secondary: subscriptions
                    MultiTypeHolder inventory = new MultiTypeHolder(inappPurchases, subsPurchases);
                    AppContext.post(new MultiTaskRunnable(1, listener, inventory));
                });
    }

    @Override
    public void onSuccess(Object result) {
        if (kind == 16) {
            ((RolloutsListener) c).onRolloutsStateChanged(result);
        }
    }

    @Override
    public void run() {
        if (kind == 25) {
            ((RequestCallbackWrapper) a).onRedirectReceived((ResponseInfo) b, (String) c);
        }
    }
}
