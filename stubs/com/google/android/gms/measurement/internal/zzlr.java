// Stand-in for Google Play services measurement (not served here): called members only.
package com.google.android.gms.measurement.internal;

/** Upload result of one row; b is its stored code. */
public enum zzlr {
    SUCCESS(1), FAILURE(2), BACKOFF(3);

    public final int b;

    zzlr(int code) {
        this.b = code;
    }
}
