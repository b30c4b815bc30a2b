/*
 * Holds one in-app purchase, read by each handler's trackPurchase to build its purchase event. The
 * constructor takes scene before the two flags, which differs from the field order, so positional
 * arguments must follow the constructor signature rather than the field list.
 */
package app.analytics2;

import android.os.Bundle;

import com.android.billingclient.api.Purchase;

public final class IapRevenueData {
    public final String currency;

    public final double revenue;

    public final String skuId;

    public final String iapType;

    public final boolean isFreeTrial;

    public final boolean isDiscountOffer;

    public final double estimateRevenue;

    public final String scene;

    public final Purchase purchase;

    public final Bundle extra;

    public IapRevenueData(String currency, double revenue, String skuId, String iapType, String scene, boolean isFreeTrial, boolean isDiscountOffer, double estimateRevenue, final Purchase purchase, Bundle extra) {
        this.currency = currency;
        this.revenue = revenue;
        this.skuId = skuId;
        this.iapType = iapType;
        this.isFreeTrial = isFreeTrial;
        this.isDiscountOffer = isDiscountOffer;
        this.estimateRevenue = estimateRevenue;
        this.scene = scene;
        this.purchase = purchase;
        // The extra Bundle is copied, so later puts on the caller's Bundle do not reach this
        // record; Bundle's copy constructor makes a shallow copy.
        this.extra = extra == null ? null : new Bundle(extra);
    }

    @Override
    public String toString() {
        return "IAPRevenueData{" +
                "currency='" + currency + '\'' +
                ", revenue=" + revenue +
                ", estimateRevenue=" + estimateRevenue +
                ", skuId='" + skuId + '\'' +
                ", iapType='" + iapType + '\'' +
                ", isFreeTrial=" + isFreeTrial +
                ", isDiscountOffer=" + isDiscountOffer +
                ", scene='" + scene + '\'' +
                ", purchase=" + purchase +
                ", extra=" + extra +
                '}';
    }
}
