// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.internal.publisher;

/** Coroutine block reporting a banner load error. */
public class a0_2 {
    public final c0_2 a;
    public final e0_2 b;
    public final com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.a_2 c;
    public final Object d;

    public a0_2(c0_2 ad, e0_2 state, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.a_2 error, Object continuation) {
        this.a = ad;
        this.b = state;
        this.c = error;
        this.d = continuation;
    }
}
