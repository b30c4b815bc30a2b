package billing;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * Answers the reflected purchase-history listener of the modern bridge; values holds the product
 * type and the completion handler.
 */
public final class ParamsListenerHandler implements InvocationHandler {
    public final ModernBillingBridge bridge;
    public final Object[] values;

    public ParamsListenerHandler(ModernBillingBridge bridge, Object[] values) {
        this.bridge = bridge;
        this.values = values;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        if ("onPurchaseHistoryResponse".equals(method.getName())) {
            ((Runnable) this.values[1]).run();
        }
        return null;
    }
}
