package pricetext;

import android.content.Context;

import java.text.DecimalFormat;
import java.util.Currency;

import billingperiod.BillingPeriod;
import licensedata.LicenseProduct;
import licensedata.PriceInfo;
import one.drama.shorts.R;

/**
 * Price texts of the licence upgrade screen.
 */
public final class PriceTextHelper {

    /** The price followed by its billing period, as "$4.99/week"; the price alone without a period. */
    public static String formatPriceWithPeriod(Context context, BillingPeriod period, String price) {
        if (period == null) {
            return price;
        }
        if (period.unit == BillingPeriod.Unit.WEEK && period.count == 1) {
            return context.getString(R.string.drama_price_per_week, price);
        }
        String unit = period.unit.name().toLowerCase();
        return period.count == 1 ? price + "/" + unit : price + "/" + period.count + " " + unit + "s";
    }

    private static String formatPrice(PriceInfo priceInfo) {
        return Currency.getInstance(priceInfo.currencyCode).getSymbol().toUpperCase()
                + new DecimalFormat("0.00").format(priceInfo.price);
    }

    /** The first-period discount price with its period; null when the product has no discount. */
    public static String getDiscountPriceText(Context context, LicenseProduct product) {
        if (!product.hasFirstPeriodDiscount()) {
            return null;
        }
        return formatPriceWithPeriod(context, product.isSubscription() ? product.billingInfo.period : null,
                formatPrice(product.discountPriceInfo));
    }

    /** The regular price the user agrees to pay, with its period for a subscription. */
    public static String getClaimText(Context context, LicenseProduct product) {
        if (product.getPriceInfo() == null) {
            return null;
        }
        return formatPriceWithPeriod(context, product.isSubscription() ? product.billingInfo.period : null,
                formatPrice(product.getPriceInfo()));
    }
}
