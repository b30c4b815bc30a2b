// Stand-in for the Vungle SDK (not served here): called members only.
package com.vungle.ads.internal.omsdk;

/**
 * An SDK-internal measurement step posted through the app's task runner. The stand-in SDK runs no
 * measurement session, so the step has nothing to do.
 */
public final class c_2 {
    public static void a(c_2 target) {
    }
}
