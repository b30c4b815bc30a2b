package app.verify;

import app.net.ApiException;
import payment.PurchaseResultHandler;
import store.PurchaseCallback;

/**
 * Receives the licence server's answer to a purchase verification and hands it to the purchase
 * result handler: 0 with the verified record, or error 8 when verification failed.
 */
public final class PurchaseVerifyCallback implements PurchaseCallback {
    public final Object callerId;
    public final Object purchase;
    public final Object productInfo;
    public final String productId;
    public final Object userId;
    public final Object resultHandler;
    public final Object request;

    public PurchaseVerifyCallback(Object callerId, Object purchase, Object productInfo, String productId, Object userId,
                                  Object resultHandler, Object request) {
        this.callerId = callerId;
        this.purchase = purchase;
        this.productInfo = productInfo;
        this.productId = productId;
        this.userId = userId;
        this.resultHandler = resultHandler;
        this.request = request;
    }

    @Override
    public void onSuccess(Object response) {
        onVerified(response);
    }

    @Override
    public void onFailure(ApiException error) {
        onFailed(error);
    }

    public void onVerified(Object record) {
        if (record == null) {
            onFailed(null);
            return;
        }
        ((PurchaseResultHandler) resultHandler).onResult(0, record);
    }

    public void onFailed(Exception error) {
        ((PurchaseResultHandler) resultHandler).onResult(8, error);
    }
}
