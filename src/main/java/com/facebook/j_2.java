package com.facebook;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

import java.util.List;

import app.core7.DramaApiController;
import app.core7.Requester;
import app.tasks.BillingManager;

/**
 * Kind 11 is the listener of a purchase acknowledgement (value: the purchase token); kind 12
 * requests the dramas of one tag from the API (value: the tag id).
 */
public final class j_2 implements Requester, AcknowledgePurchaseResponseListener {
    public final Object value;
    public final int kind;

    public j_2(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public List request() {
        String tagId = (String) value;
        DramaApiController apiController = DramaApiController.getInstance();
        DramaApiController.logger.debug("requestByTag tagId: " + tagId);
        apiController.ensureInitialized();
        return apiController.provider.getDramasByGroup(tagId);
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        BillingManager.logger.debug("acknowledgePurchase, purchaseToken: " + value
                + ", responseCode: " + billingResult.getResponseCode());
    }
}
