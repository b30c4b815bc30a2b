// Stand-in for an internal class of Google Analytics for Firebase (measurement flags; not served here): called members only.
package com.google.android.gms.internal.measurement;

/** Measurement feature flags; with no flag service each reads as off (false or 0). */
public final class zzpc {
    private zzpc() {
    }

    public static boolean zza() { return false; }
    public static boolean zzf() { return false; }
    public static boolean zzj() { return false; }
    public static boolean zzN() { return false; }
    public static boolean zzV() { return false; }
    public static long zzas() { return 0L; }
    public static long zzB() { return 0L; }
    public static long zzaq() { return 0L; }
    public static long zzO() { return 0L; }
    public static long zzx() { return 0L; }
    public static long zzX() { return 0L; }
}
