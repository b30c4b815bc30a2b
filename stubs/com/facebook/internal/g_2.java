// Stand-in for the Facebook SDK (not served here): called members only.
package com.facebook.internal;

import android.content.Context;

/** SDK helpers. */
public final class g_2 {
    private g_2() {
    }

    /** The device's attribution identifiers; none are available without the SDK, so null. */
    public static Object b(Context context) {
        return null;
    }
}
