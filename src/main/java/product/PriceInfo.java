package product;

/** A product's price: its amount in micros, currency code and formatted text. */
public class PriceInfo {
    public final long priceAmountMicros;
    public final String currencyCode;
    public final String formattedPrice;

    public PriceInfo(long priceAmountMicros, String currencyCode, String formattedPrice) {
        this.priceAmountMicros = priceAmountMicros;
        this.currencyCode = currencyCode;
        this.formattedPrice = formattedPrice;
    }
}
