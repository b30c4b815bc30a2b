package admodel;

/**
 * The revenue of one paid ad event.
 */
public final class AdRevenue {
    public final double value;
    public final String currency;
    public final int precision;

    public AdRevenue(double value, String currency, int precision) {
        this.value = value;
        this.currency = currency;
        this.precision = precision;
    }
}
