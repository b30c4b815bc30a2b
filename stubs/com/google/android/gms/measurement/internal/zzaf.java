// Stand-in for Google Play services measurement (not served here): called members only.
package com.google.android.gms.measurement.internal;

/** Status update of one upload row. */
public class zzaf {
    public final long a;
    public final int b;
    public final String c;

    public zzaf(long rowId, int status, String appId) {
        this.a = rowId;
        this.b = status;
        this.c = appId;
    }
}
