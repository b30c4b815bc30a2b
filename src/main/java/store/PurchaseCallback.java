package store;

import app.net.ApiException;

/** Told the server's answer to a purchase request, or why it failed. */
public interface PurchaseCallback {
    void onSuccess(Object response);

    void onFailure(ApiException error);
}
