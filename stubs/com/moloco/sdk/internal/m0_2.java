// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.internal;

/** Successful outcome holding its value. */
public final class m0_2 extends n0 {
    public final Object a;

    public m0_2(Object a) {
        this.a = a;
    }
}
