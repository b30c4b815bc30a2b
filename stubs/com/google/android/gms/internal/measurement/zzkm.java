// Stand-in for an internal class of Google Analytics for Firebase (measurement start step; not served here): called members only.
package com.google.android.gms.internal.measurement;

/** A measurement start step; without the measurement service there is nothing to start. */
public final class zzkm {
    private zzkm() {
    }

    public static void zzc() {
    }
}
