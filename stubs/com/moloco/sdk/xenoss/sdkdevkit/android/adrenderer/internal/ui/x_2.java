// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui;

/** A countdown button part with a timer: a whether the timer shows, b its start, c its length (ms). */
public final class x_2 extends a0_2 {
    public final boolean a;
    public final long b;
    public final long c;

    public x_2(boolean a, long b, long c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
