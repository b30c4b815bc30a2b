/*
 * xs0 builder subclass that only forwards its zs0 to the superclass.
 */
package app.core;

import ads_mobile_sdk.xs0;
import ads_mobile_sdk.zs0;

public final class ExtensionBuilder extends xs0
{
    public ExtensionBuilder(zs0 zs0)
    {
        super(zs0);
    }
}
