package billingperiod;

/**
 * A subscription's billing period: a count of units, as in "P1M" (1 month) or "P1Y" (1 year).
 */
public final class BillingPeriod {
    /** The unit of a period. */
    public enum Unit {
        DAY, WEEK, MONTH, YEAR
    }

    public final int count;
    public final Unit unit;

    public BillingPeriod(int count, Unit unit) {
        this.count = count;
        this.unit = unit;
    }

    /** Reads an ISO 8601 period of one unit, as the store gives it ("P1W", "P3M"); null if it is not one. */
    public static BillingPeriod parse(String iso) {
        if (iso == null || iso.length() < 3 || iso.charAt(0) != 'P') {
            return null;
        }
        Unit unit;
        switch (iso.charAt(iso.length() - 1)) {
            case 'D': unit = Unit.DAY; break;
            case 'W': unit = Unit.WEEK; break;
            case 'M': unit = Unit.MONTH; break;
            case 'Y': unit = Unit.YEAR; break;
            default: return null;
        }
        try {
            return new BillingPeriod(Integer.parseInt(iso.substring(1, iso.length() - 1)), unit);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
