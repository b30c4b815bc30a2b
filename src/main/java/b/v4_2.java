/*
 * xs0 subclass whose constructor only passes its zs0 prototype to super.
 */
package b;

import ads_mobile_sdk.xs0;
import ads_mobile_sdk.zs0;

public final class v4_2 extends xs0 {
    public v4_2(zs0 prototype) {
        super(prototype);
    }
}
