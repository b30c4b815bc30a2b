package billing;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import app.billing.ProductType;

/**
 * Answers the reflected purchase-history listener of the legacy bridge: when the history arrives
 * the completion handler runs.
 */
public final class HistoryListenerHandler implements InvocationHandler {
    public final LegacyBillingBridge bridge;
    public final ProductType productType;
    public final Runnable completionHandler;

    public HistoryListenerHandler(LegacyBillingBridge bridge, ProductType productType, Runnable completionHandler) {
        this.bridge = bridge;
        this.productType = productType;
        this.completionHandler = completionHandler;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        if ("onPurchaseHistoryResponse".equals(method.getName())) {
            this.completionHandler.run();
        }
        return null;
    }
}
