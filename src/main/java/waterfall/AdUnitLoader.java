package waterfall;

import io.bidmachine.AdsFormat;

/** Loads one ad unit of a waterfall for an ad format. */
public class AdUnitLoader {
    public final AdsFormat format;

    public AdUnitLoader(AdsFormat format) {
        this.format = format;
    }
}
