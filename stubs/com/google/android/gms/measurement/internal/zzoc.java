// Stand-in for an internal class of Google Analytics for Firebase (measurement; not served here): called members only.
package com.google.android.gms.measurement.internal;

/** The measurement session service; c is its scion. */
public class zzoc {
    public Object c;

    /** Checks it runs on the worker. */
    public void h0() {
    }

    /** Checks the service is initialized. */
    public void l0() {
    }
}
