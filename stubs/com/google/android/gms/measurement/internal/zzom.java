// Stand-in for Google Play services measurement (not served here): called members only.
package com.google.android.gms.measurement.internal;

/** A queued upload row: f its id, k its app id. */
public class zzom {
    public long f;
    public String k;
}
