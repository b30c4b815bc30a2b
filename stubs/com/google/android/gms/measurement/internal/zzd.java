// Stand-in for an internal class of Google Analytics for Firebase (measurement; not served here): called members only.
package com.google.android.gms.measurement.internal;

/** Ad exposure timing; c is its scion. resumedAt is when an activity last came to the front. */
public class zzd {
    public Object c;
    public volatile long resumedAt;
}
