package products;

/** A price: currency code and amount in currency units (4.99, not micros). */
public final class PriceInfo {
    public final String currencyCode;
    public final double value;

    public PriceInfo(String currencyCode, double value) {
        this.currencyCode = currencyCode;
        this.value = value;
    }

    @Override
    public String toString() {
        return value + " " + currencyCode;
    }
}
