// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.internal.publisher;

/** A suspend lambda body: arity, continuation and which body (kind) it runs. */
public final class j1_2 {
    public final int arity;
    public final Object continuation;
    public final int kind;

    public j1_2(int arity, Object continuation, int kind) {
        this.arity = arity;
        this.continuation = continuation;
        this.kind = kind;
    }
}
