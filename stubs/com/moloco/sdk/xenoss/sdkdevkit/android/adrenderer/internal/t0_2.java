// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

/** A DEC (end card) description: its fields a to i, with h the app icon. */
public final class t0_2 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final u0_2 h;
    public final Object i;

    public t0_2(Object a, Object b, Object c, Object d, Object e, Object f, Object g, u0_2 h, Object i) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }
}
