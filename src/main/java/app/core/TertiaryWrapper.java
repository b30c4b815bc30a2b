/*
 * Passes its zs0 cause on to the xs0 superclass constructor, with no added behaviour.
 */
package app.core;

import ads_mobile_sdk.xs0;
import ads_mobile_sdk.zs0;

public final class TertiaryWrapper extends xs0 {
    public TertiaryWrapper(zs0 cause) {
        super(cause);
    }
}
