/*
 * xs0 builder that writes one number into its z5 message.
 */
package app.core;

import ads_mobile_sdk.x5_2;
import ads_mobile_sdk.xs0;
import ads_mobile_sdk.z5;
import ads_mobile_sdk.zs0;

public final class BuilderField extends xs0
{
    public BuilderField(zs0 zs0)
    {
        super(zs0);
    }

    public final void setNumber(x5_2 value)
    {
        super.b();
        z5 message = (z5) super.b_4;
        z5.t(value.getNumber(), message);
        // After storing the number, sets bit 8 in z5.o while keeping the other bits.
        z5.p(z5.o(message) | 8, message);
    }
}
