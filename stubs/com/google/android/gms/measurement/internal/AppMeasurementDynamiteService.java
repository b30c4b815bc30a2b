// Stand-in for an internal class of Google Analytics for Firebase (measurement; not served here): called members only.
package com.google.android.gms.measurement.internal;

/** The measurement service of the dynamite module; a is its scion (null until created). */
public class AppMeasurementDynamiteService {
    public zzic a;
}
