package products;

import com.android.billingclient.api.ProductDetails;

import app.util.AdTaskHandler;
import billingperiod.BillingPeriodInfo;

/**
 * What the store says about one product: its regular price and period, the chosen offer (token and
 * id, in offer), and for subscriptions the intro phase and any finite-recurring phase.
 */
public final class SkuDetailInfo {
    public final PriceInfo priceInfo;
    public final BillingPeriodInfo billingPeriod;
    public final ProductDetails productDetails;
    public final AdTaskHandler offer;
    public final boolean hasIntroPhase;
    public final BillingPeriodInfo introPeriod;
    public final boolean hasFinitePhase;
    public final BillingPeriodInfo finitePeriod;
    public final PriceInfo finitePriceInfo;
    public final int finiteCycleCount;

    public SkuDetailInfo(PriceInfo priceInfo, BillingPeriodInfo billingPeriod, ProductDetails productDetails,
            AdTaskHandler offer) {
        this(priceInfo, billingPeriod, productDetails, offer, false, null, false, null, null, 0);
    }

    public SkuDetailInfo(PriceInfo priceInfo, BillingPeriodInfo billingPeriod, ProductDetails productDetails,
            AdTaskHandler offer, boolean hasIntroPhase, BillingPeriodInfo introPeriod, boolean hasFinitePhase,
            BillingPeriodInfo finitePeriod, PriceInfo finitePriceInfo, int finiteCycleCount) {
        this.priceInfo = priceInfo;
        this.billingPeriod = billingPeriod;
        this.productDetails = productDetails;
        this.offer = offer;
        this.hasIntroPhase = hasIntroPhase;
        this.introPeriod = introPeriod;
        this.hasFinitePhase = hasFinitePhase;
        this.finitePeriod = finitePeriod;
        this.finitePriceInfo = finitePriceInfo;
        this.finiteCycleCount = finiteCycleCount;
    }
}
