/*
 * xs0 builder subclass whose sole member forwards zs0 to super.
 */
package app.core;

import ads_mobile_sdk.xs0;
import ads_mobile_sdk.zs0;

public final class TertiaryBuilder extends xs0
{
    public TertiaryBuilder(zs0 zs0)
    {
        super(zs0);
    }
}
