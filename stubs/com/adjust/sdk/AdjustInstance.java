// Stand-in for the Adjust SDK (not served here): called members only.
package com.adjust.sdk;

import android.content.Context;

/** The SDK's instance-level work on its stored state. */
public final class AdjustInstance {
    private AdjustInstance() {
    }

    /** Works on the SDK's state stored for the context; this stand-in stores none, so nothing changes. */
    public static void c(Context context) {
    }
}
