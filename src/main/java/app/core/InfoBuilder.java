/*
 * An xs0 builder that only forwards its default instance to the superclass.
 */
package app.core;

import ads_mobile_sdk.xs0;
import ads_mobile_sdk.zs0;

public final class InfoBuilder extends xs0 {
    public InfoBuilder(zs0 defaultInstance) {
        super(defaultInstance);
    }
}
