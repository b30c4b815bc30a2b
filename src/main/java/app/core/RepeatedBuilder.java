/*
 * xs0 builder subclass whose constructor only forwards its zs0 argument.
 */
package app.core;

import ads_mobile_sdk.xs0;
import ads_mobile_sdk.zs0;

public final class RepeatedBuilder extends xs0
{
    public RepeatedBuilder(zs0 zs0)
    {
        super(zs0);
    }
}
