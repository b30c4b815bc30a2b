package io.bidmachine;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

import app.task2.TaskRunner;
import app.tasks.BillingManager;
import inject.ProviderCallback;
import inject.ValueProvider;

/**
 * Kind 18 listens for a purchase acknowledgement (first: the purchase token, second: the caller's
 * callback, may be null); kind 19 listens for a consume (first: the consume callback, second: the
 * purchase); kind 21 passes a provided value to two chained callbacks, the earlier one first.
 */
public final class j_2 implements AcknowledgePurchaseResponseListener, ConsumeResponseListener, ProviderCallback {
    public final int kind;
    public final Object first;
    public final Object second;

    public j_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        BillingManager.logger.debug("acknowledgePurchase, purchaseToken: " + first
                + ", responseCode: " + billingResult.getResponseCode());
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        new TaskRunner(first, second, billingResult, 4).run();
    }

    @Override
    public void onProvided(ValueProvider provider) {
        ProviderCallback earlier = (ProviderCallback) first;
        if (earlier != null) {
            earlier.onProvided(provider);
        }
        ((ProviderCallback) second).onProvided(provider);
    }
}
