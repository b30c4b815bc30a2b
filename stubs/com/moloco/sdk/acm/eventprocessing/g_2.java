// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.acm.eventprocessing;

import com.moloco.sdk.internal.l0_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Background steps run with withContext. Kind 3 parses a bid token (a) for its expiry: the SDK's
 * token format is not available here, so it answers with a failed parse (l0_2), which callers treat
 * as a token that needs refreshing. Other kinds (such as 19, an ad element step) have no body
 * written here yet and end at once.
 */
public final class g_2 implements Function2<Object, Continuation<? super Object>, Object> {
    public final Object a;
    public final Object b;
    public final int kind;

    public g_2(Object a, Object b, int kind) {
        this.a = a;
        this.b = b;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Object> continuation) {
        if (kind == 3) {
            return new l0_2(new IllegalStateException("Bid token format not available"));
        }
        return Unit.INSTANCE;
    }
}
