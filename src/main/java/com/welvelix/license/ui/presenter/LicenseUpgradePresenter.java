/*
 * Drives the license upgrade screen: it records the purchase scene and reports a view event,
 * parses a remote product list and starts a price query, asks the store to check the license, and
 * starts a billing purchase. Each entry point reads the attached view first and returns early when
 * it is null, so calls after the view detaches do nothing. Outcomes return through
 * LicenseQueryCallback and PurchaseResultHandler, both of which receive this presenter, and each
 * analytics event carries the activity's purchase scene.
 */
package com.welvelix.license.ui.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import app.tracking.AdListenerRegistry;

import app.tasks.BillingManager;
import billing.BillingRunnable;
import app.tasks.ProductQueryCallback;
import app.tasks.SubscriptionCallback;

import callbacks.LicenseQueryCallback;

import com.facebook.d0_2;
import com.welvelix.common.ui.dialog.ProgressDialogFragment;
import com.welvelix.license.ui.activity.BaseLicenseUpgradeActivity;

import config.ConfigReader2;
import config.RemoteConfig;

import contract.LicenseUpgradeContract;
import licensecontract.LicenseUpgradeView;

import app.lifecycle.AppContext;
import app.lifecycle.AppLogger2;

import handlers.PurchaseResultHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import app.license.LicenseManager;
import app.license.LicenseRequest;

import logging.LogUtils;

import model.LicenseCheckParams;
import billing.LicenseProduct;
import billing.Purchase;
import app.products.ProductInfo;
import app.products.ProductItem;
import model.ProductItemList;

import one.drama.shorts.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import presenters.BasePresenter;

import tasks.DelayedTask;

import app.misc.AppConstants;

import views.PresenterView;

public class LicenseUpgradePresenter<V extends LicenseUpgradeView> extends BasePresenter implements LicenseUpgradeContract {
    public static final AppLogger2 LOGGER = new AppLogger2("LicenseUpgradePresenter");
    /**
     * Last product JSON given to loadProducts; it is stored before the Pro check, so it is kept
     * even when the user is already Pro.
     */
    public String iabItemsJson;
    /**
     * Scene passed into the purchase request; stays "default" unless initScene receives a
     * non-empty scene from the activity.
     */
    public String scene = "default";

    /**
     * The view must be a BaseLicenseUpgradeActivity or the cast throws. The event sends the raw
     * scene, so an empty scene is reported as empty while this.scene keeps "default".
     */
    @Override
    public final void initScene(PresenterView presenterView) {
        BaseLicenseUpgradeActivity activity = (BaseLicenseUpgradeActivity) presenterView;
        String purchaseScene = activity.getPurchaseScene();
        if (!TextUtils.isEmpty(purchaseScene)) {
            this.scene = purchaseScene;
        }
        AdListenerRegistry registry = AdListenerRegistry.getInstance();
        HashMap map = new HashMap<>();
        map.put("scene", activity.getPurchaseScene());
        registry.sendEvent("iab_view", map);
    }

    /**
     * When the default license is already Pro it shows the upgraded state and, only for a level
     * refresh, re-checks the license as a non-user request. Otherwise it shows the price
     * placeholder, parses the JSON into a ProductItemList and hands its items to billing; a parse
     * failure reports code 4 and an empty list code 5 to the callback, and neither reaches
     * billing.
     */
    public final void loadProducts(String json, boolean isLevelRefresh) {
        int remoteLicenseType;
        LicenseUpgradeView licenseUpgradeView = (LicenseUpgradeView) this.view;
        if (licenseUpgradeView == null) {
            return;
        }
        this.iabItemsJson = json;
        boolean isProLicensedFor = LicenseManager.getInstance().isProLicensedFor("default");
        int i = 0;
        if (isProLicensedFor) {
            LicenseManager.getInstance().loadPurchase("default");
            licenseUpgradeView.showLicenseUpgraded();
            if (isLevelRefresh) {
                queryLicense(false);
                return;
            }
            return;
        }
        licenseUpgradeView.showLoadingPrices();
        String str = this.iabItemsJson;
        LicenseManager licenseManager = LicenseManager.getInstance();
        LicenseQueryCallback licenseQueryCallback = new LicenseQueryCallback(this, isLevelRefresh);
        licenseManager.getClass();
        BillingManager billingManager = BillingManager.instance;
        ArrayList arrayList = new ArrayList();
        ProductItemList productItemList = null;
        try {
            // Example:
            // {"iab_product_items":[A,B],"recommended_iab_item_id":"B","show_unit_price":true,"unit_price_period":"m"}
            // gives items [A,B], recommended index 1, unit price shown and period type 3. A
            // missing items array throws and ends in the catch below.
            JSONObject jSONObject = new JSONObject(str);
            JSONArray jSONArray = jSONObject.getJSONArray("iab_product_items");
            // optString yields an empty string when the key is absent, which skips the recommended
            // match below and leaves the index at 0.
            String optString = jSONObject.optString("recommended_iab_item_id");
            boolean optBoolean = jSONObject.optBoolean("show_unit_price", false);
            if (optBoolean) {
                String optString2 = jSONObject.optString("unit_price_period");
                // A one-character string's hashCode equals its character code, so these cases are
                // "d", "m", "w" and "y", and the equals checks reject other strings with the same
                // hash. "d" maps to 1, "m" to 3, "y" to 4; "w", any other value, or
                // show_unit_price off map to 2.
                switch (optString2.hashCode()) {
                    case 100:
                        if (optString2.equals("d")) {
                            remoteLicenseType = 1;
                            break;
                        }
                        remoteLicenseType = 2;
                        break;
                    case 109:
                        if (optString2.equals("m")) {
                            remoteLicenseType = 3;
                            break;
                        }
                        remoteLicenseType = 2;
                        break;
                    case 119:
                        optString2.equals("w");
                        remoteLicenseType = 2;
                        break;
                    case 121:
                        if (optString2.equals("y")) {
                            remoteLicenseType = 4;
                            break;
                        }
                        remoteLicenseType = 2;
                        break;
                    default:
                        remoteLicenseType = 2;
                        break;
                }
            } else {
                remoteLicenseType = 2;
            }
            int i2 = 0;
            // Items that parseProduct rejects are skipped; i2 keeps the JSON array position of the
            // last item whose id matches the recommended id, ignoring case.
            for (int i3 = 0; i3 < jSONArray.length(); i3++) {
                ProductItem parseProduct = BillingManager.parseProduct(jSONArray.getJSONObject(i3));
                if (parseProduct != null) {
                    arrayList.add(parseProduct);
                    if (!TextUtils.isEmpty(optString) && parseProduct.productId.equalsIgnoreCase(optString)) {
                        i2 = i3;
                    }
                }
            }
            productItemList = new ProductItemList(arrayList, i2, optBoolean, remoteLicenseType);
        } catch (JSONException e) {
            BillingManager.logger.error(null, e);
        }
        if (productItemList == null) {
            licenseQueryCallback.onFailure(4);
            return;
        }
        BillingManager billingManager2 = BillingManager.getInstance();
        billingManager2.getClass();
        final ArrayList list = productItemList.items;
        if (list.isEmpty()) {
            licenseQueryCallback.onFailure(5);
            return;
        }
        // Keyed by product id in list order; a repeated id keeps its first position while the
        // later item replaces the value.
        final LinkedHashMap linkedHashMap = new LinkedHashMap();
        int size = list.size();
        while (i < size) {
            ProductItem productItem = (ProductItem) list.get(i);
            linkedHashMap.put(productItem.productId, productItem);
            i++;
        }
        // The reader bundles the callback, the id map and the parsed list; it and the item list go
        // into the ProductQueryCallback that ensureConnected receives.
        ConfigReader2 configReader2 = new ConfigReader2(billingManager2, licenseQueryCallback, linkedHashMap, productItemList);
        billingManager2.ensureConnected(new ProductQueryCallback(billingManager2, list, configReader2));
    }

    /**
     * Offline, it only shows a network error toast and sends nothing. A user-requested check also
     * logs a restore click, shows a loading dialog and always checks by ad id; an automatic check
     * does so only when the remote flag is on, which defaults to false.
     */
    public final void queryLicense(boolean userRequested) {
        LicenseUpgradeView licenseUpgradeView = (LicenseUpgradeView) this.view;
        if (licenseUpgradeView == null) {
            return;
        }
        boolean checkByAdid = true;
        if (!AppConstants.isNetworkAvailable(licenseUpgradeView.getContext())) {
            BaseLicenseUpgradeActivity baseLicenseUpgradeActivity = (BaseLicenseUpgradeActivity) licenseUpgradeView;
            Toast.makeText(baseLicenseUpgradeActivity.getApplicationContext(), baseLicenseUpgradeActivity.getString(R.string.msg_network_error), 1).show();
            return;
        }
        if (userRequested) {
            AdListenerRegistry registry = AdListenerRegistry.getInstance();
            HashMap map = new HashMap<>();
            BaseLicenseUpgradeActivity baseLicenseUpgradeActivity2 = (BaseLicenseUpgradeActivity) licenseUpgradeView;
            map.put("scene", baseLicenseUpgradeActivity2.getPurchaseScene());
            registry.sendEvent("click_restore_pro_button", map);
            Context applicationContext = baseLicenseUpgradeActivity2.getApplicationContext();
            ProgressDialogFragment.Parameter parameter = new ProgressDialogFragment.Parameter();
            parameter.message = applicationContext.getString(R.string.loading);
            parameter.title = null;
            ProgressDialogFragment progressDialogFragment = new ProgressDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("parameter", parameter);
            progressDialogFragment.setArguments(bundle);
            progressDialogFragment.showSafely(baseLicenseUpgradeActivity2, "refreshing_license");
        }
        RemoteConfig remoteConfig = RemoteConfig.getInstance();
        // Extra package names from remote config are sent along with this app's own package name;
        // the default is null.
        String[] otherPackageNames = remoteConfig.getStringArray(remoteConfig.resolveKey("com_LicenseOtherPackageNames"), null);
        LicenseCheckParams licenseCheckParams = new LicenseCheckParams();
        // The type set here is overwritten by the view's license type, so only the view's value
        // reaches the store.
        licenseCheckParams.type = 1;
        licenseCheckParams.queryPurchases = true;
        licenseCheckParams.queryProducts = true;
        licenseCheckParams.type = licenseUpgradeView.getLicenseType();
        licenseCheckParams.packageName = licenseUpgradeView.getContext().getPackageName();
        licenseCheckParams.otherPackageNames = otherPackageNames;
        if (!userRequested) {
            if (com.bumptech.glide.f_2.j()) {
                com.bumptech.glide.f_2.a_5.getClass();
            }
            RemoteConfig remoteConfig2 = RemoteConfig.getInstance();
            if (!remoteConfig2.getBoolean(remoteConfig2.resolveKey("com_ShouldCheckLicenseByAdidAndFirebaseId"), false)) {
                checkByAdid = false;
            }
        }
        licenseCheckParams.checkByAdid = checkByAdid;
        // Falls back to the application context's package name when the view's context gives none.
        if (licenseCheckParams.packageName == null) {
            licenseCheckParams.packageName = AppContext.context.getPackageName();
        }
        LicenseManager licenseManager = LicenseManager.getInstance();
        // Each check gets a new callback holding this presenter and the userRequested flag.
        LicenseQueryCallback licenseQueryCallback = new LicenseQueryCallback(this, userRequested);
        licenseManager.store.checkLicense(licenseCheckParams, licenseQueryCallback);
    }

    /**
     * Offline, it only toasts a network error. Otherwise it logs the upgrade click, then either
     * refreshes the stored Pro purchase and toasts that the license is already upgraded, or logs a
     * purchase start with sku type and id and begins the billing purchase flow.
     */
    public final void purchaseProduct(LicenseProduct product) {
        LOGGER.debug("purchase, sku: " + product);
        LicenseUpgradeView licenseUpgradeView = (LicenseUpgradeView) this.view;
        if (licenseUpgradeView == null) {
            return;
        }
        if (licenseUpgradeView.getLicenseType() == 2 && TextUtils.isEmpty(null)) {
            licenseUpgradeView.showPurchaseError(5);
        } else if (!AppConstants.isNetworkAvailable(licenseUpgradeView.getContext())) {
            BaseLicenseUpgradeActivity baseLicenseUpgradeActivity = (BaseLicenseUpgradeActivity) licenseUpgradeView;
            Toast.makeText(baseLicenseUpgradeActivity.getApplicationContext(), baseLicenseUpgradeActivity.getString(R.string.msg_network_error), 1).show();
        } else {
            BaseLicenseUpgradeActivity baseLicenseUpgradeActivity2 = (BaseLicenseUpgradeActivity) licenseUpgradeView;
            AdListenerRegistry registry = AdListenerRegistry.getInstance();
            HashMap map = new HashMap<>();
            map.put("scene", baseLicenseUpgradeActivity2.getPurchaseScene());
            registry.sendEvent("click_upgrade_button", map);
            // A null result, meaning nothing is stored, counts as not Pro and lets the purchase go
            // ahead.
            Purchase loadPurchase = LicenseManager.getInstance().loadPurchase("default");
            if (loadPurchase == null || !loadPurchase.isProLicense()) {
                int skuType = product.skuType;
                AdListenerRegistry startRegistry = AdListenerRegistry.getInstance();
                HashMap startParams = new HashMap<>();
                startParams.put("scene", baseLicenseUpgradeActivity2.getPurchaseScene());
                startParams.put("sku_type", LogUtils.skuTypeName(skuType));
                startParams.put("sku_id", product.skuId);
                startRegistry.sendEvent("iab_purchase_start", startParams);
                // Optional extras from the launching intent; null when absent, and passed
                // unchanged to both the request and the subscription callback.
                Bundle bundleExtra = baseLicenseUpgradeActivity2.getIntent().getBundleExtra("purchase_event_parameters");
                LicenseManager licenseManager = LicenseManager.getInstance();
                Activity activity = (Activity) licenseUpgradeView;
                int j = licenseUpgradeView.getLicenseType();
                String str2 = this.scene;
                // The handler receives this presenter, the view, the sku type as its opcode and
                // the product.
                PurchaseResultHandler purchaseResultHandler = new PurchaseResultHandler();
                purchaseResultHandler.presenter = this;
                purchaseResultHandler.target = licenseUpgradeView;
                purchaseResultHandler.opcode = skuType;
                purchaseResultHandler.product = product;
                licenseManager.getClass();
                BillingManager billingManager = BillingManager.getInstance();
                ProductInfo productDetails = product.details;
                LicenseRequest licenseRequest = new LicenseRequest(licenseManager, product, j, purchaseResultHandler, str2, bundleExtra);
                billingManager.getClass();
                // The delayed task is posted before ensureConnected, so its delay counts from here
                // rather than from when billing connects.
                d0_2 timeoutScheduler = new d0_2(new BillingRunnable(licenseRequest, 1));
                ((Handler) timeoutScheduler.d).postDelayed(new DelayedTask(timeoutScheduler, 22), timeoutScheduler.a);
                billingManager.ensureConnected(new SubscriptionCallback(billingManager, timeoutScheduler, licenseRequest, activity, productDetails, str2, bundleExtra));
            } else {
                LOGGER.debug("License has already been Pro, skip the purchase action and refresh ui");
                loadPurchase.notifyUpdated();
                Toast.makeText(baseLicenseUpgradeActivity2.getApplicationContext(), baseLicenseUpgradeActivity2.getString(R.string.dialog_message_license_upgraded), 0).show();
            }
        }
    }

    /**
     * Toasts success, reloads the stored default purchase and switches the view to the upgraded
     * state; it does nothing once the presenter's view has detached.
     */
    public static void finishUpgradeSuccess(LicenseUpgradePresenter licenseUpgradePresenter, int i) {
        LicenseUpgradeView licenseUpgradeView = (LicenseUpgradeView) licenseUpgradePresenter.view;
        if (licenseUpgradeView == null) {
            return;
        }
        BaseLicenseUpgradeActivity baseLicenseUpgradeActivity = (BaseLicenseUpgradeActivity) licenseUpgradeView;
        Toast.makeText(baseLicenseUpgradeActivity.getApplicationContext(), baseLicenseUpgradeActivity.getString(R.string.dialog_message_license_upgraded), 0).show();
        LicenseManager.getInstance().loadPurchase("default");
        licenseUpgradeView.showLicenseUpgraded();
    }
}
