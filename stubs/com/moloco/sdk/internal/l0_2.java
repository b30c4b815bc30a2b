// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.internal;

/** Failed outcome holding its error. */
public final class l0_2 extends n0 {
    public final Object a;

    public l0_2(Object a) {
        this.a = a;
    }
}
