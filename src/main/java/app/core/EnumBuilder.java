/*
 * xs0 builder subclass that adds nothing beyond passing zs0 upward.
 */
package app.core;

import ads_mobile_sdk.xs0;
import ads_mobile_sdk.zs0;

public final class EnumBuilder extends xs0
{
    public EnumBuilder(zs0 zs0)
    {
        super(zs0);
    }
}
