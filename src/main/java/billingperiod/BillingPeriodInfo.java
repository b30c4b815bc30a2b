package billingperiod;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

// How long a billing period is: a unit (1 day, 2 week, 3 month, 4 year, 5 lifetime) and a count.
public final class BillingPeriodInfo {
    public static final int DAY = 1;
    public static final int WEEK = 2;
    public static final int MONTH = 3;
    public static final int YEAR = 4;
    public static final int LIFETIME = 5;

    private static final Pattern ISO_PERIOD = Pattern.compile("P(\\d+)([DWMY])");

    public final int unit;
    public final int count;

    public BillingPeriodInfo(int unit, int count) {
        this.unit = unit;
        this.count = count;
    }

    // Reads an ISO 8601 period such as "P1M" or "P7D"; anything else is null.
    public static BillingPeriodInfo parse(String period) {
        if (period == null) {
            return null;
        }
        Matcher matcher = ISO_PERIOD.matcher(period);
        if (!matcher.matches()) {
            return null;
        }
        int count = Integer.parseInt(matcher.group(1));
        switch (matcher.group(2)) {
            case "D":
                return new BillingPeriodInfo(DAY, count);
            case "W":
                return new BillingPeriodInfo(WEEK, count);
            case "M":
                return new BillingPeriodInfo(MONTH, count);
            default:
                return new BillingPeriodInfo(YEAR, count);
        }
    }

    @Override
    public String toString() {
        return "BillingPeriodInfo{unit=" + unit + ", count=" + count + "}";
    }
}
