// Stand-in for the Play Core in-app update library (not served here): called members only.
package com.google.android.play.core.install;

/** An install state: status (a), bytes downloaded (b_4) and total bytes (c). */
public final class zza {
    public final int a;
    public final long b_4;
    public final long c;
    public final int d;
    public final String e;

    public zza(int a, long b_4, long c, int d, String e) {
        this.a = a;
        this.b_4 = b_4;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
