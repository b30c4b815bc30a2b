/*
 * Formats a waterfall ad unit as "adUnitId - <id>, price - <price>" for log lines.
 */
package ads.gam.dynamic;

import io.bidmachine.protobuf.Waterfall;

public abstract class AdUnitFormatter {
    public static String describeUnit(Waterfall.Configuration.AdUnit adUnit) {
        return "adUnitId - " + adUnit.getAdUnitId() + ", price - " + adUnit.getPrice();
    }
}
