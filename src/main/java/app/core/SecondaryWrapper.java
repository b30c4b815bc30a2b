/*
 * Hands the given zs0 cause to the xs0 superclass constructor and adds nothing more.
 */
package app.core;

import ads_mobile_sdk.xs0;
import ads_mobile_sdk.zs0;

public final class SecondaryWrapper extends xs0 {
    public SecondaryWrapper(zs0 cause) {
        super(cause);
    }
}
