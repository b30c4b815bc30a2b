// Stand-in for an internal class of Google Analytics for Firebase (measurement; not served here): called members only.
package com.google.android.gms.measurement.internal;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The measurement worker thread. */
public final class zzhz {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /** Checks the caller may use the worker. */
    public void h0() {
    }

    public void q0(Runnable task) {
        executor.execute(task);
    }
}
