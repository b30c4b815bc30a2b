package ads.types;

// Revenue paid for one ad event.
public class PaidValue {
    public final long valueMicros;
    public final String currencyCode;
    public final int precisionType;

    public PaidValue(long valueMicros, String currencyCode, int precisionType) {
        this.valueMicros = valueMicros;
        this.currencyCode = currencyCode;
        this.precisionType = precisionType;
    }

    public long getValueMicros() { return valueMicros; }

    public String getCurrencyCode() { return currencyCode; }

    public int getPrecisionType() { return precisionType; }
}
