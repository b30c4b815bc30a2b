/*
 * Passes the given zs0 cause to the xs0 superclass constructor and adds no behaviour.
 */
package app.core;

import ads_mobile_sdk.xs0;
import ads_mobile_sdk.zs0;

public final class PrimaryWrapper extends xs0 {
    public PrimaryWrapper(zs0 cause) {
        super(cause);
    }
}
