package ads.gam.dynamic;

import app.core.ValueSupplier;
import io.bidmachine.NetworkAdUnit;

/**
 * Builds the log text of an ad unit mapping lazily, only when get() is called. messageType 0 is a
 * unit mapped to its ad, any other value a mapping released.
 */
public final class AdUnitMessageSupplier implements ValueSupplier {
    public final AdManager manager;
    public final NetworkAdUnit networkAdUnit;
    public final DynamicAd dynamicAd;
    public final int messageType;

    public AdUnitMessageSupplier(AdManager manager, NetworkAdUnit networkAdUnit, DynamicAd dynamicAd, int messageType) {
        this.manager = manager;
        this.networkAdUnit = networkAdUnit;
        this.dynamicAd = dynamicAd;
        this.messageType = messageType;
    }

    @Override
    public Object get() {
        String action = messageType == 0 ? "put (" : "remove (";
        return action + networkAdUnit + " - " + dynamicAd + ")";
    }
}
