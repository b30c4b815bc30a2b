// Stand-in for an internal class of Google Analytics for Firebase (measurement; not served here): called members only.
package com.google.android.gms.measurement.internal;

/** The state of one consent. */
public enum zzji {
    UNINITIALIZED,
    POLICY,
    DENIED,
    GRANTED
}
