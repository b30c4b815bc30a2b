package licensedata;

import app.products.ProductInfo;

import billingperiod.BillingPeriod;

/**
 * A licence product on the upgrade screen: its price and, for a subscription, its billing
 * period, free trial days and first-period discount price (each absent when 0 or null). It is the
 * billing product the presenter buys (sku id = product id), with what the screen shows added.
 */
public final class LicenseProduct extends billing.LicenseProduct {
    /** How a subscription bills: its period, null for a one-time product. */
    public static final class BillingInfo {
        public final BillingPeriod period;

        public BillingInfo(BillingPeriod period) {
            this.period = period;
        }
    }

    public final String productId;
    public final PriceInfo priceInfo;
    public final BillingInfo billingInfo;
    public final int freeTrialDays;
    public final PriceInfo discountPriceInfo;

    public LicenseProduct(String productId, int skuType, ProductInfo details, PriceInfo priceInfo, BillingInfo billingInfo,
                          int freeTrialDays, PriceInfo discountPriceInfo) {
        super(productId, skuType, details);
        this.productId = productId;
        this.priceInfo = priceInfo;
        this.billingInfo = billingInfo;
        this.freeTrialDays = freeTrialDays;
        this.discountPriceInfo = discountPriceInfo;
    }

    public PriceInfo getPriceInfo() {
        return priceInfo;
    }

    public boolean isSubscription() {
        return billingInfo != null && billingInfo.period != null;
    }

    public boolean hasFreeTrial() {
        return freeTrialDays > 0;
    }

    public int getFreeTrialDays() {
        return freeTrialDays;
    }

    public boolean hasFirstPeriodDiscount() {
        return discountPriceInfo != null;
    }
}
