// Stand-in for the Google datatransport library (not served here): called members only.
package com.google.android.datatransport.runtime;

import android.content.Context;

/**
 * The runtime that would hand events to a transport backend. No backend can be reached here, so
 * initialize fails; the Play billing library catches that and skips its logging.
 */
public class TransportRuntime {
    public static void initialize(Context context) {
        throw new IllegalStateException("No transport backend here.");
    }

    public static TransportRuntime getInstance() {
        throw new IllegalStateException("Not initialized!");
    }
}
