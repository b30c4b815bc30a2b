/*
 * Runs after ensureConnected succeeds and turns the requested ProductItems into at most two
 * QueryProductDetailsParams, subscriptions first and then in-app. The first is sent through
 * queryProductDetailsInternal. The rest travel with it, along with a shared result list and a map
 * from product id to discount offer id. With no items, an empty price map is posted instead.
 */
package app.tasks;

import android.text.TextUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.HashMap;

import app.lifecycle.AppContext;
import app.products.ProductItem;
import app.products.SubscriptionItem;
import app.status.StatusSink;
import config.ConfigReader2;

/**
 * Builds the product details queries for the requested items once billing is connected.
 */
public final class ProductQueryCallback implements ResultCallback {

    public final BillingManager manager;
    public final ArrayList items;
    /**
     * Gets prices through onPricesQueried, or errors through the StatusSink in its store.
     */
    public final ConfigReader2 callback;

    public ProductQueryCallback(BillingManager manager, ArrayList items, ConfigReader2 callback) {
        this.manager = manager;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public final void onError(int responseCode) {
        ((StatusSink) callback.store).reportError(responseCode);
    }

    @Override
    public final void onSuccess() {
        HashMap localDiscountOffer = new HashMap();
        ArrayList subsProductItems = new ArrayList();
        ArrayList inAppProductItems = new ArrayList();
        for (Object obj : items) {
            ProductItem productItem = (ProductItem) obj;
            String productId = productItem.productId;
            int itemType = productItem.getType();
            // Type 1 marks a subscription; every other type is queried as in-app.
            if (itemType == 1) {
                String discountOfferId = ((SubscriptionItem) productItem).discountOfferId;
                subsProductItems.add(QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(((SubscriptionItem) productItem).productId)
                        .setProductType(BillingClient.ProductType.SUBS).build());
                // Only subscriptions with a non-empty offer id get a map entry, keyed by product
                // id.
                if (!TextUtils.isEmpty(discountOfferId)) {
                    localDiscountOffer.put(productId, discountOfferId);
                }
            } else {
                inAppProductItems.add(QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(BillingClient.ProductType.INAPP).build());
            }
        }
        ArrayList paramsList = new ArrayList();
        if (!subsProductItems.isEmpty()) {
            paramsList.add(QueryProductDetailsParams.newBuilder()
                    .setProductList(subsProductItems).build());
        }
        if (!inAppProductItems.isEmpty()) {
            paramsList.add(QueryProductDetailsParams.newBuilder()
                    .setProductList(inAppProductItems).build());
        }
        ArrayList prices = new ArrayList();
        if (paramsList.isEmpty()) {
            // QueryTask kind 2 delivers an empty HashMap, so an empty request still completes.
            AppContext.post(new QueryTask(callback, 2));
        } else {
            ArrayList remaining = new ArrayList(paramsList);
            if (!remaining.isEmpty()) {
                QueryProductDetailsParams params = (QueryProductDetailsParams) remaining.get(0);
                // Example: two subscriptions and one in-app item give two params; the subscription
                // one is sent now and remaining holds the in-app one.
                remaining.remove(0);
                manager.queryProductDetailsInternal(params, remaining, prices, localDiscountOffer, callback);
            }
        }
    }
}
