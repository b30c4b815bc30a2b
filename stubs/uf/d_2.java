// Stand-in for an obfuscated kotlinx.coroutines flow helper (not served under this name): called members only.
package uf;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/** a(replay, defaultsMask, overflow) makes a shared flow, as the coroutine library's MutableSharedFlow() does. */
public final class d_2 {
    private d_2() {
    }

    public static MutableSharedFlow<Object> a(int replay, int defaultsMask, Object overflow) {
        return SharedFlowKt.MutableSharedFlow(replay, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
    }
}
