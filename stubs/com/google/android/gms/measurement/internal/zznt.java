// Stand-in for an internal class of Google Analytics for Firebase (measurement; not served here): called members only.
package com.google.android.gms.measurement.internal;

/** The measurement job service; a is its job handler. */
public class zznt {
    public final Object a;

    public zznt(Object a) {
        this.a = a;
    }
}
