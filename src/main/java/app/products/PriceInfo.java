package app.products;

/** A price and its currency code. */
public class PriceInfo {
    public final String currency;
    public final double price;

    public PriceInfo(String currency, double price) {
        this.currency = currency;
        this.price = price;
    }
}
