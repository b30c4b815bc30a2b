// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

/** An image of a DEC: a its kind, b its uri (or cached file path), c its size. */
public final class u0_2 {
    public final Object a;
    public final String b;
    public final Object c;

    public u0_2(Object a, String b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
