// Stand-in for the Moloco SDK (not served here): called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose;

import com.google.android.gms.ads.AdError;

/** Shared helpers: the debug-log flag, ad error mapping and character classes. */
public final class q1_2 {
    /** Whether debug lines are written to the log. */
    public static boolean a_5 = false;

    /** Marks an absent value, distinct from null. */
    public static final Object b = new Object();

    private q1_2() {}

    /** An ad load failure as the AdError mediation callbacks take (code 3: no fill). */
    public static AdError y(Object error) {
        return new AdError(3, String.valueOf(error), "com.google.android.gms.ads");
    }

    public static boolean t(char c) {
        return c >= '0' && c <= '9';
    }

    /** Extended ASCII (128 to 255). */
    public static boolean u(char c) {
        return c >= 128 && c <= 255;
    }
}
