// Stand-in for a string helper of the Mintegral SDK (not served here): called members only.
// Its transform is not known here, so it refuses rather than answer something made up.
package com.mbridge.msdk.config.dynamic.binddata.wrapper;

public final class a_2 {
    private a_2() {
    }

    public static Object b(String value) {
        throw new UnsupportedOperationException("the Mintegral SDK is not available");
    }
}
