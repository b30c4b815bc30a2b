// Stand-in for an internal class of Google Analytics for Firebase (measurement flags; not served here): called members only.
package com.google.android.gms.internal.measurement;

/** A measurement numeric flag; reads 0 without the flag service. */
public final class zzpf {
    private zzpf() {
    }

    public static long zza() {
        return 0L;
    }
}
