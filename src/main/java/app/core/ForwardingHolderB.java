/*
 * Final xs0 subclass that only hands its zs0 source to xs0.
 */
package app.core;

import ads_mobile_sdk.xs0;
import ads_mobile_sdk.zs0;

public final class ForwardingHolderB extends xs0
{
    public ForwardingHolderB(final zs0 source) {
        super(source);
    }
}
