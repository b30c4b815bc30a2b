// Stand-in for Google Play services measurement (not served here): called members only.
package com.google.android.gms.measurement.internal;

/** An uploader bound to the measurement service c. */
public class zzlj {
    public final Object c;

    public zzlj(Object service) {
        this.c = service;
    }

    /** Checks the caller is on the worker thread. */
    public void h0() {
    }
}
