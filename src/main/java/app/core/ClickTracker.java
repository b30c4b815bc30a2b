/*
 * xs0 subclass adding nothing beyond passing its zs0 prototype to super.
 */
package app.core;

import ads_mobile_sdk.xs0;
import ads_mobile_sdk.zs0;

public final class ClickTracker extends xs0 {
    public ClickTracker(zs0 prototype) {
        super(prototype);
    }
}
