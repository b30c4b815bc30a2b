// Stand-in for an internal class of Google Analytics for Firebase (measurement flags; not served here): called members only.
package com.google.android.gms.internal.measurement;

/** A measurement feature flag; off without the flag service. */
public final class zzrk {
    private zzrk() {
    }

    public static boolean zza() {
        return false;
    }
}
