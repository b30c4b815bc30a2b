// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.internal.publisher;

/** Coroutine block reporting a loaded banner. */
public class y_2 {
    public final c0_2 a;
    public final e0_2 b;
    public final com.moloco.sdk.internal.ortb.model.y_2 c;
    public final Object d;
    public final int e;

    public y_2(c0_2 ad, e0_2 state, com.moloco.sdk.internal.ortb.model.y_2 bid, Object continuation, int kind) {
        this.a = ad;
        this.b = state;
        this.c = bid;
        this.d = continuation;
        this.e = kind;
    }
}
