package licensedata;

/**
 * A price: its amount and ISO 4217 currency code.
 */
public final class PriceInfo {
    public final double price;
    public final String currencyCode;

    public PriceInfo(double price, String currencyCode) {
        this.price = price;
        this.currencyCode = currencyCode;
    }
}
