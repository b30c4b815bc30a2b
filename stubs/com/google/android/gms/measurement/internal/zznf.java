// Stand-in for an internal class of Google Analytics for Firebase (measurement; not served here): called members only.
package com.google.android.gms.measurement.internal;

/** The connection of the measurement service client. */
public class zznf {
    public final zznl c;

    public zznf(zznl c) {
        this.c = c;
    }
}
