/*
 * xs0 subclass that only forwards its zs0 parent to the superclass constructor.
 */
package app.core;

import ads_mobile_sdk.xs0;
import ads_mobile_sdk.zs0;

public final class StreamBuilder
        extends xs0 {

    public StreamBuilder(final zs0 parent) {
        super(parent);
    }
}
