// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.internal.publisher;

/**
 * Coroutine block of the kind given last, with its three captured values and its continuation;
 * kind 0 reports a loaded banner (the ad, its state and its bid).
 */
public class y_2 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final int e;

    public y_2(Object ad, Object state, Object bid, Object continuation, int kind) {
        this.a = ad;
        this.b = state;
        this.c = bid;
        this.d = continuation;
        this.e = kind;
    }
}
