// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.internal.bidtoken;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

/** Where bid tokens are parsed: a is the background context. */
public final class b_2 {
    public static final CoroutineContext a = Dispatchers.getDefault();

    private b_2() {
    }
}
