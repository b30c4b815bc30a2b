package app.core;

import ads_mobile_sdk.xs0;
import ads_mobile_sdk.zs0;

/**
 * No logic here; everything is inherited from xs0.
 */
public final class OneofBuilder extends xs0
{
    public OneofBuilder(zs0 zs0)
    {
        super(zs0);
    }
}
