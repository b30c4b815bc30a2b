package billing;

import java.lang.reflect.Method;

import app.billing.ProductType;

/**
 * Billing library 5 to 7: purchase history is queried with a params object built reflectively.
 */
public final class ModernBillingBridge implements BillingClientBridge {
    public final Object billingClient;
    public final Class<?> clientClass;
    public final Class<?> historyListenerClass;
    public final Class<?> paramsClass;
    public final Class<?> paramsBuilderClass;
    public final Method newBuilderMethod;
    public final Method setProductTypeMethod;
    public final Method buildMethod;
    public final Method queryHistoryMethod;

    public ModernBillingBridge(Object billingClient) {
        this.billingClient = billingClient;
        this.clientClass = ReflectionHelper.findClass("com.android.billingclient.api.BillingClient");
        this.historyListenerClass = ReflectionHelper.findClass("com.android.billingclient.api.PurchaseHistoryResponseListener");
        this.paramsClass = ReflectionHelper.findClass("com.android.billingclient.api.QueryPurchaseHistoryParams");
        this.paramsBuilderClass = ReflectionHelper.findClass("com.android.billingclient.api.QueryPurchaseHistoryParams$Builder");
        this.newBuilderMethod = ReflectionHelper.findMethod(this.paramsClass, "newBuilder");
        this.setProductTypeMethod = ReflectionHelper.findMethod(this.paramsBuilderClass, "setProductType", String.class);
        this.buildMethod = ReflectionHelper.findMethod(this.paramsBuilderClass, "build");
        this.queryHistoryMethod = ReflectionHelper.findMethod(this.clientClass, "queryPurchaseHistoryAsync", this.paramsClass, this.historyListenerClass);
    }

    @Override
    public void queryPurchaseHistory(ProductType productType, Runnable completionHandler) {
        new app.dispatch5.MultiTask(this, productType, completionHandler, 6).run();
    }
}
