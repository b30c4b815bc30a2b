/*
 * Final step of a purchase: it receives a result holder from DeeplinkManager, then builds and
 * launches the billing flow for one product. It first clears the preparing-purchase UI according
 * to the shared state object. It then sets the offer token, an account id from the ad group or the
 * device id, and a profile id from campaign and scene. A non-OK launch sends its code to the
 * request at once; an OK launch stores the request, scene and extras in the manager's per-product
 * maps.
 */
package app.tasks;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.facebook.d0_2;
import com.welvelix.license.ui.activity.BaseLicenseUpgradeActivity;
import com.welvelix.license.ui.presenter.LicenseUpgradePresenter;

import java.util.ArrayList;

import app.async.HashHelper;
import app.dialogs.DialogHelper;
import app.holders.ValuePair;
import app.license.LicenseRequest;
import app.lifecycle.DeviceIds;
import app.multi.TaggedHolder;
import app.products.ProductInfo;
import licensecontract.LicenseUpgradeView;
import purchase.PurchaseCallback;

public final class PurchaseFlowLauncher implements PurchaseCallback {

    public final SubscriptionCallback parent;
    public final d0_2 state;
    public final LicenseRequest request;
    public final Activity activity;
    public final ProductInfo product;
    public final String scene;
    public final Bundle extras;

    public PurchaseFlowLauncher(SubscriptionCallback parent, d0_2 state, LicenseRequest request, Activity activity, ProductInfo product, String scene, Bundle extras) {
        this.parent = parent;
        this.state = state;
        this.request = request;
        this.activity = activity;
        this.product = product;
        this.scene = scene;
        this.extras = extras;
    }

    @Override
    public final void onPurchaseResult(TaggedHolder result) {
        if (state.b) {
            // Dismiss the preparing-purchase progress dialog
            LicenseUpgradeView licenseUpgradeView = (LicenseUpgradeView) ((LicenseUpgradePresenter) request.listener.getPresenter()).view;
            if (licenseUpgradeView != null) {
                // The tag matches the dialog that ShowPurchaseProgressTask shows.
                DialogHelper.dismissFragment((BaseLicenseUpgradeActivity) licenseUpgradeView, "PreparingPurchaseDialogFragment");
            }
        } else if (!state.b) {
            ((Handler) state.d).removeCallbacksAndMessages(null);
        }
        String utm_campaign = (String) result.secondary;
        String adGroup = (String) result.primary;
        ProductDetails productDetails = product.productDetails;
        String productId = productDetails.getProductId();
        BillingManager.logger.debug(HashHelper.newBuilder("", productId, " , scene: ", scene, ", skuDetail: ").append(product).toString());
        ArrayList productDetailsList = new ArrayList();
        BillingFlowParams.ProductDetailsParams.Builder productDetailsParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails);
        ValuePair discountOffer = product.offer;
        // The offer's primary value is used as the offer token; with no offer, no token is set.
        if (discountOffer != null) {
            String offerToken = (String) discountOffer.primary;
            productDetailsParamsBuilder.setOfferToken(offerToken);
        }
        productDetailsList.add(productDetailsParamsBuilder.build());
        BillingFlowParams.Builder billingFlowParamsBuilder = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsList);
        String demoTrackId;
        // Example: a null or empty ad group gives dcid- plus the device id; ad group X gives
        // adid-X.
        if (adGroup == null || adGroup.isEmpty()) {
            demoTrackId = "dcid-" + DeviceIds.getDeviceId(parent.manager.context);
        } else {
            demoTrackId = "adid-".concat(adGroup);
        }
        String gpCampaignId = "".concat(utm_campaign == null ? "" : utm_campaign);
        // Only the scene part is cut; the campaign part is kept whole, so a 40-character scene
        // contributes its first 29 characters.
        String sceneId = HashHelper.join("", scene);
        // The profile id carries the campaign and the scene, cut to 29 characters
        String trackId = HashHelper.joinWith(gpCampaignId, ";", sceneId.length() > 29 ? sceneId.substring(0, 29) : sceneId);
        BillingManager.logger.debug("gp track id: " + trackId);
        BillingFlowParams billingFlowParams = billingFlowParamsBuilder.setObfuscatedAccountId(demoTrackId).setObfuscatedProfileId(trackId).build();
        BillingResult billingResult = parent.manager.billingClient.launchBillingFlow(activity, billingFlowParams);
        BillingManager.logger.debug("Call launchBillingFlow result: " + billingResult.getResponseCode());
        int launchFlowResponseCode = billingResult.getResponseCode();
        // Any response other than OK is sent to the request, and nothing is stored for it.
        if (launchFlowResponseCode != 0) {
            request.notifyListener(launchFlowResponseCode);
            return;
        }
        // Keyed by product id, so a second successful launch of the same product replaces the
        // earlier scene and request.
        parent.manager.scenes.put(productId, scene);
        if (extras != null && !extras.isEmpty()) {
            // The Bundle is copied, so later changes the caller makes to its own Bundle are not
            // seen here.
            parent.manager.extras.put(productId, new Bundle(extras));
        }
        parent.manager.callbacks.put(productId, request);
    }
}
