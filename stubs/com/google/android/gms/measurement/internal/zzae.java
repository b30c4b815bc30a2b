// Stand-in for an internal class of Google Analytics for Firebase (measurement; not served here): called members only.
package com.google.android.gms.measurement.internal;

/** Measurement settings; v0() tells whether activity screen tracking is on. */
public final class zzae {
    public volatile boolean screenTracking;

    public boolean v0() {
        return screenTracking;
    }
}
