package pricing;

import android.content.Context;

import license.LicenseProduct;
import one.drama.shorts.R;

/**
 * The claim under the purchase button: "N days free, then price" for a product with a free trial
 * (with the first-period price when discounted). A product without trial details has no claim.
 */
public final class PriceTextFormatter {
    private PriceTextFormatter() {
    }

    public static String getClaimText(Context context, LicenseProduct product) {
        if (!(product instanceof TrialOffer)) {
            return null;
        }
        TrialOffer offer = (TrialOffer) product;
        if (offer.freeTrialDays() <= 0) {
            return null;
        }
        if (offer.firstPeriodPrice() != null) {
            return context.getString(R.string.try_for_free_and_first_period_discount_tips,
                    offer.freeTrialDays(), offer.firstPeriodPrice(), offer.price());
        }
        return context.getString(R.string.try_for_free_tips, offer.freeTrialDays(), offer.price());
    }

    /** Trial details a product may carry. */
    public interface TrialOffer {
        int freeTrialDays();

        String price();

        String firstPeriodPrice();
    }
}
