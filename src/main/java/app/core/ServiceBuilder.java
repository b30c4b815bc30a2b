/*
 * xs0 builder subclass with only a constructor forwarding zs0 upward.
 */
package app.core;

import ads_mobile_sdk.xs0;
import ads_mobile_sdk.zs0;

public final class ServiceBuilder extends xs0
{
    public ServiceBuilder(zs0 zs0)
    {
        super(zs0);
    }
}
