package billing;

import java.lang.reflect.Method;

import app.billing.ProductType;

/**
 * Billing library 1 to 4: purchase history is queried with the product type name.
 */
public final class LegacyBillingBridge implements BillingClientBridge {
    public final Object billingClient;
    public final Class<?> clientClass;
    public final Class<?> historyListenerClass;
    public final Method queryHistoryMethod;

    public LegacyBillingBridge(Object billingClient) {
        this.billingClient = billingClient;
        this.clientClass = ReflectionHelper.findClass("com.android.billingclient.api.BillingClient");
        this.historyListenerClass = ReflectionHelper.findClass("com.android.billingclient.api.PurchaseHistoryResponseListener");
        this.queryHistoryMethod = ReflectionHelper.findMethod(this.clientClass, "queryPurchaseHistoryAsync", String.class, this.historyListenerClass);
    }

    @Override
    public void queryPurchaseHistory(ProductType productType, Runnable completionHandler) {
        new app.dispatch5.MultiTask(this, productType, completionHandler, 5).run();
    }
}
