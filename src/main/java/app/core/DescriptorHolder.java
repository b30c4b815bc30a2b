/*
 * Holds one shared ek1 descriptor built once at class load from STRING, MESSAGE and x8_2.p().
 */
package app.core;

import ads_mobile_sdk.ek1;
import ads_mobile_sdk.tn3;
import ads_mobile_sdk.x8_2;

public abstract class DescriptorHolder
{
    public static final ek1 descriptor;

    static
    {
        descriptor = new ek1(tn3.STRING, tn3.MESSAGE, x8_2.p());
    }
}
