/*
 * Builds a log line for a DynamicAd lifecycle event, chosen by messageType, with the ad's unit
 * description in parentheses. DynamicAd passes instances to SdkLogs.post.
 */
package ads.gam.dynamic;

import app.async.HashHelper;

import app.core.ValueSupplier;

public final class AdDescriptionSupplier implements ValueSupplier {
    public final int messageType;
    public final DynamicAd dynamicAd;

    public AdDescriptionSupplier(DynamicAd dynamicAd, int i) {
        this.messageType = i;
        this.dynamicAd = dynamicAd;
    }

    /**
     * Type 0 gives load, 1 onExpired and 2 destroy. Any other value gives onAdShown, so an unknown
     * type is logged as a shown event.
     */
    @Override // functional.ValueSupplier
    public final Object get() {
        switch (this.messageType) {
            case 0:
                return HashHelper.concat("load (", AdUnitFormatter.describeUnit(this.dynamicAd.unit), ")");
            case 1:
                return HashHelper.concat("onExpired (", AdUnitFormatter.describeUnit(this.dynamicAd.unit), ")");
            case 2:
                return HashHelper.concat("destroy (", AdUnitFormatter.describeUnit(this.dynamicAd.unit), ")");
            default:
                return HashHelper.concat("onAdShown (", AdUnitFormatter.describeUnit(this.dynamicAd.unit), ")");
        }
    }
}
