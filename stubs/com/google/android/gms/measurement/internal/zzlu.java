// Stand-in for an internal class of Google Analytics for Firebase (measurement; not served here): called members only.
package com.google.android.gms.measurement.internal;

/** A screen: name (a), class (b) and id (c). */
public final class zzlu {
    public final String a;
    public final String b;
    public final long c;

    public zzlu(String a, String b, long c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
