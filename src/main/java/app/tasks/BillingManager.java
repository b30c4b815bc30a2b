/*
 * Owns the app's single Play Billing client and everything that talks to it. getInstance lazily
 * builds one manager on the application context. ensureConnected queues ResultCallbacks in
 * pendingCallbacks and starts a connection; SetupListener writes its outcome into connectionState
 * and a shared code array, then releases a latch. The inventory, product-detail and purchase-flow
 * callbacks in this package run only after that connection step, and a successful purchase launch
 * leaves its request, scene and extras in the per-product maps. Static helpers turn inventory
 * results into purchase items, parse remote product JSON and estimate purchase revenue from price
 * and remote config.
 */
package app.tasks;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;

import io.bidmachine.g2_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads4.MultiTypeHolder;
import app.analytics2.IapRevenueData;
import app.lifecycle.AppContext;
import app.lifecycle.AppLogger2;
import app.lifecycle.ThreadPools;
import app.listeners.ItemSelectCallback;
import app.products.InAppItem;
import app.products.PriceInfo;
import app.products.ProductInfo;
import app.products.ProductItem;
import app.products.PurchaseItem;
import app.products.SubscriptionItem;
import app.task2.TaskRunner;
import config.ConfigReader2;
import config.RemoteConfig;

public final class BillingManager {
    public static final AppLogger2 logger = new AppLogger2(AppLogger2.decodeXor(""));

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built manager to
     * other threads.
     */
    public static volatile BillingManager instance;

    // Connection states
    public static final int STATE_IDLE = 1;
    public static final int STATE_SETUP_IN_PROGRESS = 2;
    /**
     * Set when setup returns a non-OK code; a later ensureConnected call treats it like idle and
     * starts a new connection attempt.
     */
    public static final int STATE_SETUP_FAILED = 3;
    public static final int STATE_SETUP_COMPLETED = 4;
    /**
     * Set by onBillingServiceDisconnected; ensureConnected then starts a fresh connection, just as
     * it does for idle or failed.
     */
    public static final int STATE_DISCONNECTED = 5;

    // State of launched purchase flows, keyed by product id
    public final HashMap callbacks = new HashMap();
    /**
     * Filled by PurchaseFlowLauncher only after launchBillingFlow returns OK, keyed by product id.
     */
    public final HashMap scenes = new HashMap();
    /**
     * Holds a copy of the caller's Bundle, and only when that Bundle is non-empty.
     */
    public final HashMap extras = new HashMap();

    public final HashMap pendingQueries = new HashMap();

    // Callbacks waiting for the billing connection
    public final CopyOnWriteArrayList pendingCallbacks = new CopyOnWriteArrayList();

    /**
     * Written by ensureConnected on the caller's thread and by SetupListener on the billing
     * callback thread, hence volatile; starts at STATE_IDLE.
     */
    public volatile int connectionState;

    /**
     * Shared by every callback in this package, which reach it through their manager field.
     */
    public final BillingClient billingClient;

    public final Context context;

    /**
     * Takes the application context so the singleton holds no Activity. The ItemSelectCallback of
     * kind 1 becomes the client's purchases-updated listener. Pending purchases are enabled for
     * one-time products, and auto reconnection lets the client re-establish the service on its
     * own.
     */
    public BillingManager(Application application) {
        context = application.getApplicationContext();
        ItemSelectCallback listener = new ItemSelectCallback(this, 1);
        BillingClient.Builder builder = BillingClient.newBuilder(application.getApplicationContext());
        builder.setListener(listener);
        PendingPurchasesParams params = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build();
        builder.enablePendingPurchases(params);
        builder.enableAutoServiceReconnection();
        billingClient = builder.build();
        connectionState = STATE_IDLE;
    }

    /**
     * The unsynchronized read skips the lock once the manager exists. The second check inside the
     * lock stops two threads that both saw null from building two managers. AppContext.application
     * must be set before the first call.
     */
    public static BillingManager getInstance() {
        if (instance == null) {
            synchronized (BillingManager.class) {
                if (instance == null) {
                    instance = new BillingManager(AppContext.application);
                }
            }
        }
        return instance;
    }

    /**
     * In-app purchases from usage.primary become PurchaseItems tagged 2, followed by subscriptions
     * from usage.secondary tagged 1, in that order. Null or empty lists add nothing, so an empty
     * holder yields an empty list.
     */
    public static ArrayList wrapPurchases(MultiTypeHolder usage) {
        ArrayList result = new ArrayList();
        List inapp = (List) usage.primary;
        if (inapp != null && !inapp.isEmpty()) {
            Iterator iter = inapp.iterator();
            while (iter.hasNext()) {
                result.add(new PurchaseItem((Purchase) iter.next(), 2));
            }
        }
        List subs = (List) usage.secondary;
        if (subs != null && !subs.isEmpty()) {
            Iterator iter = subs.iterator();
            while (iter.hasNext()) {
                result.add(new PurchaseItem((Purchase) iter.next(), 1));
            }
        }
        return result;
    }

    /**
     * Needs iab_item_type and product_item_id; if either is missing, getString throws and null is
     * returned. discount_percent defaults to 0.0. Types are compared without case, so SUBS also
     * yields a SubscriptionItem, whose offer_id is read with optString so that a missing id does
     * not fail. Any unmatched type is logged and gives null.
     */
    public static ProductItem parseProduct(JSONObject json) {
        try {
            String type = json.getString("iab_item_type");
            String id = json.getString("product_item_id");
            double discount = json.optDouble("discount_percent", 0.0);
            if ("subs".equalsIgnoreCase(type)) {
                return new SubscriptionItem(id, discount, json.optString("offer_id"));
            }
            if ("".equalsIgnoreCase(type)) {
                return new InAppItem(id, discount);
            }
            logger.error("Unknown iabItemType: " + type, (Throwable) null);
            return null;
        } catch (JSONException ex) {
            logger.error((String) null, ex);
            return null;
        }
    }

    /** Runs the callback once billing is connected, starting the connection if needed. */
    public final void ensureConnected(ResultCallback callback) {
        // When already connected, the callback runs at once on the caller's thread and is never
        // queued.
        if (connectionState == STATE_SETUP_COMPLETED) {
            callback.onSuccess();
            return;
        }
        // Queued before the in-progress check, so a caller arriving mid-setup waits for the same
        // connection instead of starting another.
        pendingCallbacks.add(new ForwardingCallback(callback));
        if (connectionState == STATE_SETUP_IN_PROGRESS) {
            return;
        }
        logger.debug("startIabClient");
        // Reached from the idle, failed or disconnected states, each of which starts a new
        // connection attempt.
        connectionState = STATE_SETUP_IN_PROGRESS;
        CountDownLatch latch = new CountDownLatch(1);
        // One-element array shared with SetupListener, which overwrites this OK default with a
        // mapped error code when setup fails.
        int[] codes = new int[1];
        codes[0] = BillingClient.BillingResponseCode.OK;
        billingClient.startConnection(new SetupListener(this, codes, latch));
        // Gets the same latch and code array that SetupListener fills in, and runs on
        // ThreadPools.normalExecutor rather than on the caller's thread.
        TaskRunner task = new TaskRunner(this, latch, codes, 5);
        ThreadPools.normalExecutor.execute(task);
    }

    /**
     * Sends one product-details query. The remaining params, the accumulated results, the
     * subscription offer-id map and the callback are all handed to the response listener with it.
     */
    public final void queryProductDetailsInternal(QueryProductDetailsParams queryParams, ArrayList remainingParams, ArrayList accumulated, HashMap discountOfferIds, ConfigReader2 callback) {
        logger.debug("querySkuDetailsAsyncInternal");
        if (billingClient == null) {
            logger.error("mBillingClient is null, cancel call queryProductDetailsAsyncInternal", (Throwable) null);
            // With no client, QueryTask kind 0 posts error code 6 to the callback's StatusSink
            // instead of querying.
            AppContext.post(new QueryTask(callback, 0));
            return;
        }
        g2_2 listener = new g2_2(this, callback, accumulated, remainingParams, discountOfferIds);
        billingClient.queryProductDetailsAsync(queryParams, listener);
    }

    /** Queries the user's purchases once billing is connected. */
    public final void queryUserInventory(InventoryListener listener) {
        // Kind 0 makes InventoryCallback query purchases for this listener once ensureConnected
        // reports success, or pass the error code to onQueryError.
        ensureConnected(new InventoryCallback(this, listener, 0));
    }

    /** Builds the IAP revenue data of a purchase, including estimated trial conversion and renewals. */
    public static IapRevenueData convertToRevenueData(String skuId, ProductInfo skuDetail, String scene, Purchase purchase, Bundle purchaseResultBundle) {
        PriceInfo priceInfo = skuDetail.priceInfo;
        ProductDetails productDetails = skuDetail.productDetails;
        boolean hasDiscountOffer = skuDetail.hasDiscountOffer;
        String price_currency = priceInfo.currency;
        double origin_price = priceInfo.price;
        // The reported paid price: 0.0 for a free trial, the discount price when an offer exists
        // and discountInfo is set, otherwise the list price.
        double price;
        String type = "";
        if (skuDetail.isFreeTrial) {
            logger.debug("convertPlaySkuDetainInfoToIAPRevenueData, isFreeTrial: " + hasDiscountOffer + ", price: 0.0");
            price = 0.0;
        } else {
            PriceInfo discountInfo;
            if (hasDiscountOffer && (discountInfo = skuDetail.discountInfo) != null) {
                price = discountInfo.price;
                logger.debug("convertPlaySkuDetainInfoToIAPRevenueData, hasDiscountOffer: " + hasDiscountOffer + ", discountPrice: " + price);
            } else {
                logger.debug("convertPlaySkuDetainInfoToIAPRevenueData, hasDiscountOffer: " + hasDiscountOffer + ", price: " + origin_price);
                price = origin_price;
            }
        }
        boolean hasDiscountOffer2 = hasDiscountOffer;
        String productType = productDetails.getProductType();
        // The product type is matched case-insensitively against the Play constants; anything else
        // is reported as unknown.
        if (BillingClient.ProductType.INAPP.equalsIgnoreCase(productType)) {
            type = BillingClient.ProductType.INAPP;
        } else if (BillingClient.ProductType.SUBS.equalsIgnoreCase(productType)) {
            type = BillingClient.ProductType.SUBS;
        } else {
            type = "unknown";
        }
        // Revenue starts at the paid price and is then raised by the trial and renewal estimates
        // below.
        double revenue = price;
        if (skuDetail.isFreeTrial) {
            // add free trial sub convert percent
            String configJson = null;
            if (com.bumptech.glide.f_2.j()) {
                RemoteConfig remoteConfig = RemoteConfig.getInstance();
                configJson = remoteConfig.getString(remoteConfig.getKey("app", "FreeTrialSubsCovertRateJson"), null);
            }
            // -1.0 means no rate, and only a positive rate changes revenue, so missing config, bad
            // JSON or no free_trial_convert block leave a trial at 0.0.
            double convertPercent = -1.0;
            if (!(configJson == null || TextUtils.isEmpty(configJson))) {
                try {
                    JSONObject jsonObject = new JSONObject(configJson);
                    JSONObject isFreeTrialSubscriptionConvertionObj = jsonObject.optJSONObject("free_trial_convert");
                    if (isFreeTrialSubscriptionConvertionObj != null) {
                        // optDouble returns NaN for a missing key, and NaN fails the positive test
                        // below, so a missing default rate also leaves revenue unchanged.
                        double defaultConvertRate = isFreeTrialSubscriptionConvertionObj.optDouble("default_convert_rate");
                        JSONObject skuConvertRateObj = isFreeTrialSubscriptionConvertionObj.optJSONObject("sku_convert_rate");
                        // A per-product entry under sku_convert_rate overrides the default rate.
                        if ((skuConvertRateObj != null) && skuConvertRateObj.has(skuId)) {
                            convertPercent = skuConvertRateObj.optDouble(skuId);
                        } else {
                            convertPercent = defaultConvertRate;
                        }
                    }
                } catch (JSONException e) {
                    logger.debug("==> read sku convert percent error");
                    convertPercent = -1.0;
                }
            }
            if (convertPercent > 0.0) {
                logger.debug("Get FreeTrial Subs Convert Percent: " + convertPercent);
                // Example: list price 10.0 with rate 0.3 gives revenue 3.0 instead of 0.0.
                revenue = convertPercent * origin_price;
            }
        }
        // add subs renew times
        if (BillingClient.ProductType.SUBS.equalsIgnoreCase(productDetails.getProductType())) {
            // get subs renew times config
            String configJson = null;
            if (com.bumptech.glide.f_2.j()) {
                RemoteConfig remoteConfig = RemoteConfig.getInstance();
                // Reads the same config JSON as the trial step, this time looking for a subs_renew
                // block.
                configJson = remoteConfig.getString(remoteConfig.getKey("app", "FreeTrialSubsCovertRateJson"), null);
            }
            // Defaults to one renewal when the config or its subs_renew block is absent, so a
            // subscription then adds one list price on top of what was paid.
            double subsRenewTimes = 1.0;
            if (!(configJson == null || TextUtils.isEmpty(configJson))) {
                try {
                    JSONObject jsonObject = new JSONObject(configJson);
                    JSONObject subsRenewConfigObj = jsonObject.optJSONObject("subs_renew");
                    if (subsRenewConfigObj != null) {
                        // Like the trial rate, a missing default gives NaN, which fails the
                        // positive test and adds nothing.
                        double defaultRenewTimes = subsRenewConfigObj.optDouble("default_renew_times");
                        JSONObject skuRenewTimesObj = subsRenewConfigObj.optJSONObject("sku_renew_times");
                        if (skuRenewTimesObj != null && skuRenewTimesObj.has(skuId)) {
                            subsRenewTimes = skuRenewTimesObj.optDouble(skuId);
                        }
                        else {
                            subsRenewTimes = defaultRenewTimes;
                        }
                    }
                } catch (JSONException e) {
                    logger.debug("==> read subs sku renew times error");
                    subsRenewTimes = 1.0;
                }
            }
            if (subsRenewTimes > 0.0) {
                logger.debug("Get Subs Renew Estimate Times: " + subsRenewTimes);
                // Renewals add to any trial estimate. Example: list price 10.0, trial rate 0.3 and
                // 2 renewals give 3.0 + 20.0 = 23.0; a paid 4.99 subscription with no config gives
                // 4.99 + 4.99 = 9.98.
                revenue += origin_price * subsRenewTimes;
            }
        }
        // The price field keeps the amount actually paid, while revenue carries the estimate.
        return new IapRevenueData(price_currency, price, skuId, type, scene, skuDetail.isFreeTrial, hasDiscountOffer2, revenue, purchase, purchaseResultBundle);
    }
}
