// Stand-in for an internal class of Google Analytics for Firebase (measurement; not served here): called members only.
package com.google.android.gms.measurement.internal;

/** The measurement session service; c is its scion. */
public class zzoc {
    public Object c;
    /** When an activity last came to the front and last left it. */
    public volatile long resumedAt;
    public volatile long pausedAt;

    /** Checks it runs on the worker. */
    public void h0() {
    }

    /** Checks the service is initialized. */
    public void l0() {
    }
}
