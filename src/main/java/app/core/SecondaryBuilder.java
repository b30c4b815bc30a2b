/*
 * xs0 builder subclass that just hands its zs0 to the superclass.
 */
package app.core;

import ads_mobile_sdk.xs0;
import ads_mobile_sdk.zs0;

public final class SecondaryBuilder extends xs0
{
    public SecondaryBuilder(zs0 zs0)
    {
        super(zs0);
    }
}
